/*
 * Builds the fast scroller's views in code rather than from layouts, with sizes given in dp and
 * turned into pixels by the screen density. The scroller library asks for the handle and bubble
 * views, then for the bubble's text view, which is the same TextView as the bubble. The bubble
 * flag is read again on each grab of the handle, so it can be switched at any time.
 */
package com.brivivel.android.app.adapters.scrollviewprovider;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.futuremind.recyclerviewfastscroll.viewprovider.ScrollerViewProvider;

/**
 * Handle and bubble of the attendee list's fast scroller: a slim rounded handle, and a round bubble
 * with the section letter while the handle is dragged. The bubble can be switched off, for orders
 * without sections.
 */
public class CustomScrollerViewProvider extends ScrollerViewProvider {

    private static final int HANDLE_WIDTH_DP = 6;
    private static final int HANDLE_HEIGHT_DP = 48;
    private static final int BUBBLE_SIZE_DP = 56;

    private TextView mBubble;
    private boolean mBubbleVisible = true;

    @Override
    public View provideHandleView(ViewGroup container) {
        final float density = getContext().getResources().getDisplayMetrics().density;
        final View handle = new View(getContext());
        final GradientDrawable background = new GradientDrawable();
        // Using half the width as the corner radius makes the short ends full semicircles: at
        // density 2.0 the handle is 12 by 96 pixels with a 6 pixel radius.
        background.setCornerRadius(HANDLE_WIDTH_DP * density / 2);
        background.setColor(Color.GRAY);
        handle.setBackgroundDrawable(background);
        handle.setLayoutParams(new LinearLayout.LayoutParams(
                Math.round(HANDLE_WIDTH_DP * density), Math.round(HANDLE_HEIGHT_DP * density)));
        return handle;
    }

    @Override
    public View provideBubbleView(ViewGroup container) {
        final float density = getContext().getResources().getDisplayMetrics().density;
        // Kept in a field because provideBubbleTextView hands back this same view; until this
        // method has run, that call returns null.
        mBubble = new TextView(getContext());
        mBubble.setGravity(Gravity.CENTER);
        mBubble.setTextColor(Color.WHITE);
        // A bare number here is read in sp, so the letter follows the user's font scale.
        mBubble.setTextSize(24);
        final GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.GRAY);
        mBubble.setBackgroundDrawable(background);
        final int size = Math.round(BUBBLE_SIZE_DP * density);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        // Leaves 8dp, which is 16 pixels at density 2.0, to the right of the bubble.
        params.rightMargin = Math.round(8 * density);
        mBubble.setLayoutParams(params);
        return mBubble;
    }

    @Override
    public TextView provideBubbleTextView() {
        return mBubble;
    }

    /**
     * false keeps the bubble hidden while dragging.
     */
    public void setBubbleVisibility(boolean visible) {
        mBubbleVisible = visible;
    }

    @Override
    public void onHandleGrabbed() {
        // When the bubble is off, the inherited grab handling is not called at all.
        if (mBubbleVisible) {
            super.onHandleGrabbed();
        }
    }
}
