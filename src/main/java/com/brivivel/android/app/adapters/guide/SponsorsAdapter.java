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
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Sponsors of a guide feature, in sections or flat: logo, name, the sponsorship level (unless the
 * sections already show it) and the bookmark star.
 */
public class SponsorsAdapter extends BaseGuideSectionedAdapter<Sponsor> {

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
        final boolean hasLevel = showLevel && !TextUtils.isEmpty(sponsor.level);
        sponsorHolder.subtitle.setText(hasLevel ? sponsor.level : null);
        sponsorHolder.subtitle.setVisibility(hasLevel ? View.VISIBLE : View.GONE);

        bindBookmark(sponsorHolder.bookmark, sponsor);
        sponsorHolder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.call(sponsor);
            }
        });
    }

    private void bindBookmark(final ImageView bookmark, final Sponsor sponsor) {
        if (!showBookmarkIcon || bookmarkController == null) {
            bookmark.setVisibility(View.GONE);
            return;
        }
        bookmark.setVisibility(View.VISIBLE);
        if (bookmarkController.isBookmared(sponsor)) {
            bookmark.setImageResource(R.drawable.ic_star_active);
            bookmark.setColorFilter(context.getResources().getColor(R.color.dark_blue_sky));
        } else {
            bookmark.setImageResource(R.drawable.ic_star_empty);
            bookmark.clearColorFilter();
        }
        bookmark.setOnClickListener(v -> {
            bookmarkController.onBookmarkClicked(sponsor);
            bindBookmark(bookmark, sponsor);
        });
    }

    static class SponsorViewHolder extends BaseGuideViewHolder {
        @BindView(R.id.item_icon) ImageView icon;
        @BindView(R.id.item_title) TextView title;
        @BindView(R.id.item_subtitle) TextView subtitle;
        @BindView(R.id.item_bookmark) ImageView bookmark;

        SponsorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
