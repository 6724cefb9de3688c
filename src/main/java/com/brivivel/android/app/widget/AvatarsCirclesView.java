/*
 * Lays out up to eight round avatars in a horizontal row, each one after the first pulled left
 * over its neighbour by a quarter of the avatar size. The avatar size is read once from a
 * dimension resource in the constructor. Each call to setAvatarsBadges rebuilds every child from
 * scratch and passes each new image view to AvatarUtils to load.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.utils.AvatarUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * A row of round avatars of the people who liked something, each one overlapping the one before.
 */
public class AvatarsCirclesView extends LinearLayout {

    private static final int MAX_AVATARS = 8;

    /**
     * Avatar side in pixels; it also sets the overlap and the border width.
     */
    private final int mAvatarSize;

    public AvatarsCirclesView(Context context) {
        this(context, null);
    }

    public AvatarsCirclesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mAvatarSize = getResources().getDimensionPixelSize(R.dimen.avatar_size);
    }

    /**
     * Shows the first badges, as many as MAX_AVATARS; an empty list empties the row.
     */
    public void setAvatarsBadges(List<Badge> badges) {
        // Clearing first makes a repeat call replace the row rather than extend it; the list
        // itself must not be null.
        removeAllViews();
        // With a 48 px avatar the overlap is 12 px, so eight avatars span 48 + 7 × 36 = 300 px.
        final int overlap = mAvatarSize / 4;
        final int count = Math.min(badges.size(), MAX_AVATARS);
        for (int i = 0; i < count; i++) {
            final RoundedImageView avatar = new RoundedImageView(getContext());
            avatar.setOval(true);
            avatar.setBorderColor(Color.WHITE);
            // A 48 px avatar gets 48 / 20 = 2 px; below 20 px the integer division gives 0, so the
            // floor of 1 keeps a border visible.
            avatar.setBorderWidth((float) Math.max(1, mAvatarSize / 20));
            avatar.setScaleType(RoundedImageView.ScaleType.CENTER_CROP);
            final LayoutParams params = new LayoutParams(mAvatarSize, mAvatarSize);
            if (i > 0) {
                params.leftMargin = -overlap;
            }
            addView(avatar, params);
            // The view is added to the row before its image load starts.
            AvatarUtils.loadAvatarForBadge(getContext(), badges.get(i), avatar, mAvatarSize);
        }
    }
}
