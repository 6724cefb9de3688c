package com.brivivel.android.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.model.config.Image;
import com.brivivel.android.app.model.events.EventCard;
import com.squareup.picasso.Picasso;

/**
 * The branded header on top of the event list, the guide dashboard and the timeline: the app's
 * icon (or the event's banner) over its main color, optionally with the app's label.
 */
public class HeaderView extends FrameLayout {

    private static final int HEIGHT_DP = 180;

    private final ImageView mImageView;
    private final TextView mLabel;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float density = getResources().getDisplayMetrics().density;

        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Only the image has a fixed height (180dp scaled by density). The header's height follows
        // from it, and the label lies over its bottom.
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(HEIGHT_DP * density)));

        mLabel = new TextView(context);
        mLabel.setTextColor(Color.WHITE);
        mLabel.setTextSize(20);
        mLabel.setShadowLayer(2, 0, 1, Color.BLACK);
        final int padding = Math.round(16 * density);
        mLabel.setPadding(padding, padding, padding, padding);
        mLabel.setVisibility(GONE);
        addView(mLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setApperence(Appearance appearance) {
        setApperence(appearance, false);
    }

    /**
     * Shows the app's icon over its color; showLabel adds the app's label at the bottom.
     */
    public void setApperence(Appearance appearance, boolean showLabel) {
        // appearance must not be null. A missing or unreadable color falls back to the primary
        // color.
        setBackgroundColor(parseColor(appearance.color));
        loadImage(appearance.icon);
        mLabel.setText(appearance.label);
        // An empty label stays hidden even when showLabel is true.
        mLabel.setVisibility(showLabel && !TextUtils.isEmpty(appearance.label) ? VISIBLE : GONE);
    }

    /**
     * Shows the event's banner (or, without one, its icon) over the given color.
     */
    public void setEventCard(EventCard eventCard, int color) {
        // eventCard must not be null.
        setBackgroundColor(color);
        // The banner is preferred; without it the icon is used; without both, the placeholder.
        loadImage(eventCard.banner != null ? eventCard.banner : eventCard.icon);
        mLabel.setVisibility(GONE);
    }

    public void showPlaceholder() {
        // Cancels a pending load, so an image arriving late cannot replace the placeholder.
        Picasso.with(getContext()).cancelRequest(mImageView);
        mImageView.setImageResource(R.drawable.placeholder_event);
        mLabel.setVisibility(GONE);
    }

    private void loadImage(Image image) {
        final String url = image == null ? null : image.getURL();
        // A null image or an empty URL shows the placeholder and cancels any earlier load.
        if (TextUtils.isEmpty(url)) {
            showPlaceholder();
        } else {
            // The placeholder shows while loading and stays if the load fails.
            Picasso.with(getContext())
                    .load(url)
                    .placeholder(R.drawable.placeholder_event)
                    .error(R.drawable.placeholder_event)
                    .into(mImageView);
        }
    }

    /**
     * A missing or unreadable color gives the app's primary color.
     */
    private int parseColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            try {
                // Throws IllegalArgumentException for text it cannot read, which the catch turns
                // into the fallback.
                return Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                // falls back below
            }
        }
        return getResources().getColor(R.color.primary);
    }
}
