/*
 * Binds sponsors into the shared guide row layout on top of BaseGuideSectionedAdapter. Each row
 * shows the logo via Picasso with a circular placeholder, the name, an optional level line and the
 * bookmark star. showLevel starts true, and setShowLevel hides or shows the level line on every
 * row at once with a redraw.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Sponsors of a guide feature, in sections or flat: logo, name, the sponsorship level (unless the
 * sections already show it) and the bookmark star.
 */
public class SponsorsAdapter extends BaseGuideSectionedAdapter<Sponsor> {

    /**
     * One switch for all rows; it changes only through setShowLevel.
     */
    private boolean showLevel = true;

    public SponsorsAdapter(Context context, BookmarkController bookmarkController) {
        super(context, bookmarkController);
    }

    public SponsorsAdapter(Context context, BookmarkController bookmarkController, List<Sponsor> items) {
        this(context, bookmarkController);
        setItems(items);
    }

    public void setShowLevel(boolean showLevel) {
        this.showLevel = showLevel;
        // The redraw lets rows already on screen pick up the new visibility.
        notifyDataSetChanged();
    }

    @Override
    protected BaseGuideViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return new SponsorViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_guide, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(BaseGuideViewHolder holder, int position) {
        final SponsorViewHolder sponsorHolder = (SponsorViewHolder) holder;
        final Sponsor sponsor = getItem(position);

        Picasso.with(context)
                .load(TextUtils.isEmpty(sponsor.icon) ? null : sponsor.icon)
                .placeholder(R.drawable.guide_icon_circle_bg)
                .into(sponsorHolder.icon);
        sponsorHolder.title.setText(sponsor.name);
        // The level line shows only when it is enabled and non-empty. Otherwise its text is
        // cleared and the view is gone, so a recycled row never keeps an earlier sponsor's level.
        // Example: showLevel true with level "Gold" shows "Gold", while an empty level hides the
        // line.
        final boolean hasLevel = showLevel && !TextUtils.isEmpty(sponsor.level);
        sponsorHolder.subtitle.setText(hasLevel ? sponsor.level : null);
        sponsorHolder.subtitle.setVisibility(hasLevel ? View.VISIBLE : View.GONE);

        bindBookmarkAndClick(sponsorHolder, sponsor);
    }

    static class SponsorViewHolder extends GuideItemViewHolder {
        SponsorViewHolder(View itemView) {
            super(itemView);
        }
    }
}
