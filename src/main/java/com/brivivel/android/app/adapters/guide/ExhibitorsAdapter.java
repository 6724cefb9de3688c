/*
 * Binds exhibitors into the shared guide row layout on top of BaseGuideSectionedAdapter, which
 * provides the context, the items and the bookmark and click binding. Each row loads the
 * exhibitor's logo with Picasso over a circular placeholder and shows the name. The booth is
 * passed through Utils.setValueOrHide.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Exhibitors of a guide feature: logo, name, booth and the bookmark star.
 */
public class ExhibitorsAdapter extends BaseGuideSectionedAdapter<Exhibitor> {

    public ExhibitorsAdapter(Context context, BookmarkController bookmarkController) {
        super(context, bookmarkController);
    }

    public ExhibitorsAdapter(Context context, BookmarkController bookmarkController, List<Exhibitor> items) {
        // The items are set only after the base constructor has run, through the same setItems
        // that callers use.
        this(context, bookmarkController);
        setItems(items);
    }

    @Override
    protected BaseGuideViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return new ExhibitorViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_guide, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(BaseGuideViewHolder holder, int position) {
        final ExhibitorViewHolder exhibitorHolder = (ExhibitorViewHolder) holder;
        final Exhibitor exhibitor = getItem(position);

        Picasso.with(context)
                .load(TextUtils.isEmpty(exhibitor.icon) ? null : exhibitor.icon)
                .placeholder(R.drawable.guide_icon_circle_bg)
                .into(exhibitorHolder.icon);
        exhibitorHolder.title.setText(exhibitor.name);
        Utils.setValueOrHide(exhibitor.booth, exhibitorHolder.subtitle);

        // The bookmark star and row click are set by the base class on every bind.
        bindBookmarkAndClick(exhibitorHolder, exhibitor);
    }

    static class ExhibitorViewHolder extends GuideItemViewHolder {
        ExhibitorViewHolder(View itemView) {
            super(itemView);
        }
    }
}
