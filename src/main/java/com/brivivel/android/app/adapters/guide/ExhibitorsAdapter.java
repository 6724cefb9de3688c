package com.brivivel.android.app.adapters.guide;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.Exhibitor;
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
        exhibitorHolder.subtitle.setText(exhibitor.booth);
        exhibitorHolder.subtitle.setVisibility(TextUtils.isEmpty(exhibitor.booth) ? View.GONE : View.VISIBLE);

        bindBookmark(exhibitorHolder.bookmark, exhibitor);
        exhibitorHolder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.call(exhibitor);
            }
        });
    }

    private void bindBookmark(final ImageView bookmark, final Exhibitor exhibitor) {
        if (!showBookmarkIcon || bookmarkController == null) {
            bookmark.setVisibility(View.GONE);
            return;
        }
        bookmark.setVisibility(View.VISIBLE);
        if (bookmarkController.isBookmared(exhibitor)) {
            bookmark.setImageResource(R.drawable.ic_star_active);
            bookmark.setColorFilter(context.getResources().getColor(R.color.dark_blue_sky));
        } else {
            bookmark.setImageResource(R.drawable.ic_star_empty);
            bookmark.clearColorFilter();
        }
        bookmark.setOnClickListener(v -> {
            bookmarkController.onBookmarkClicked(exhibitor);
            bindBookmark(bookmark, exhibitor);
        });
    }

    static class ExhibitorViewHolder extends BaseGuideViewHolder {
        @BindView(R.id.item_icon) ImageView icon;
        @BindView(R.id.item_title) TextView title;
        @BindView(R.id.item_subtitle) TextView subtitle;
        @BindView(R.id.item_bookmark) ImageView bookmark;

        ExhibitorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
