/*
 * hasDividerBelow is the single rule for both passes: getItemOffsets reserves the divider's
 * intrinsic height under a row only when it says yes, and onDraw paints the divider into exactly
 * those gaps, full width inside the list's padding.
 */
package com.brivivel.android.app.widget.decorators;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider between two item rows of a sectioned list; header rows (of the given view type) get
 * none above or below them.
 */
public class NoHeaderDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    /**
     * Only this one view type counts as a header; every other type is an item.
     */
    private final int mHeaderViewType;

    public NoHeaderDividerItemDecoration(Drawable divider, int headerViewType) {
        mDivider = divider;
        mHeaderViewType = headerViewType;
    }

    private boolean hasDividerBelow(RecyclerView parent, int position) {
        final RecyclerView.Adapter adapter = parent.getAdapter();
        // No divider without an adapter, for a view not bound to a position, or under the last
        // row.
        if (adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1) {
            return false;
        }
        // Example with rows header, item, item, header, item: only position 1 qualifies; 2 is
        // followed by a header, 0 and 3 are headers, and 4 is last.
        return adapter.getItemViewType(position) != mHeaderViewType
                && adapter.getItemViewType(position + 1) != mHeaderViewType;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0,
                hasDividerBelow(parent, parent.getChildAdapterPosition(view)) ? mDivider.getIntrinsicHeight() : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            if (hasDividerBelow(parent, parent.getChildAdapterPosition(child))) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
                mDivider.draw(c);
            }
        }
    }
}
