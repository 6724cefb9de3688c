package com.brivivel.android.app.widget.decorators;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import rx.functions.Func1;

/**
 * Dividers of a sectioned list, one kind for each side of a section header: the header divider is
 * drawn above and below every header row, the item divider between two item rows and, unless
 * turned off, under the last row.
 */
public class TwoWayDividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mHeaderDivider;
    private final Drawable mItemDivider;
    private final boolean mDrawLastDivider;
    private final Func1<Integer, Boolean> mIsHeaderViewType;

    public TwoWayDividerDecoration(Drawable headerDivider, Drawable itemDivider, int headerViewType) {
        this(headerDivider, itemDivider, true, headerViewType);
    }

    public TwoWayDividerDecoration(Drawable headerDivider, Drawable itemDivider, boolean drawLastDivider,
                                   final int headerViewType) {
        // The single header view type becomes a predicate, so all constructors share one check.
        this(headerDivider, itemDivider, drawLastDivider, viewType -> viewType == headerViewType);
    }

    public TwoWayDividerDecoration(Drawable headerDivider, Drawable itemDivider,
                                   Func1<Integer, Boolean> isHeaderViewType) {
        this(headerDivider, itemDivider, true, isHeaderViewType);
    }

    private TwoWayDividerDecoration(Drawable headerDivider, Drawable itemDivider, boolean drawLastDivider,
                                    Func1<Integer, Boolean> isHeaderViewType) {
        mHeaderDivider = headerDivider;
        mItemDivider = itemDivider;
        mDrawLastDivider = drawLastDivider;
        mIsHeaderViewType = isHeaderViewType;
    }

    private boolean isHeader(RecyclerView parent, int position) {
        final RecyclerView.Adapter adapter = parent.getAdapter();
        // The range check lets callers pass position + 1 or -1 without asking the adapter for a
        // row that does not exist.
        return adapter != null && position >= 0 && position < adapter.getItemCount()
                && mIsHeaderViewType.call(adapter.getItemViewType(position));
    }

    /**
     * The divider drawn under the row at the position, or null for none.
     */
    private Drawable dividerBelow(RecyclerView parent, int position) {
        final int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Headers are checked first, so a header in the last row gets the header divider whatever
        // mDrawLastDivider says.
        if (isHeader(parent, position)) {
            return mHeaderDivider;
        }
        // With no adapter the count is 0, and no real position matches -1.
        if (position == count - 1) {
            return mDrawLastDivider ? mItemDivider : null;
        }
        // The next header draws its own divider on top, so an item above a header gets none.
        return isHeader(parent, position + 1) ? null : mItemDivider;
    }

    /**
     * The divider drawn above the row at the position, or null for none: only headers that are not
     * the first row have one.
     */
    private Drawable dividerAbove(RecyclerView parent, int position) {
        // The first row gets no divider above, so the list never starts with a line. For example,
        // header, item, item, header, item gives: row 0 a header divider below; row 1 an item
        // divider; row 2 none; row 3 header dividers above and below; row 4 an item divider only
        // if mDrawLastDivider is set.
        return position > 0 && isHeader(parent, position) ? mHeaderDivider : null;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        // Rows without an adapter position, such as ones being removed, are given no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        final Drawable above = dividerAbove(parent, position);
        final Drawable below = dividerBelow(parent, position);
        outRect.top = above == null ? 0 : above.getIntrinsicHeight();
        outRect.bottom = below == null ? 0 : below.getIntrinsicHeight();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The translation is applied to both dividers so they move with animating rows.
            final int translation = Math.round(child.getTranslationY());

            final Drawable above = dividerAbove(parent, position);
            if (above != null) {
                // The divider above fills the top offset, ending at the row's top edge before its
                // margin.
                final int bottom = child.getTop() - params.topMargin + translation;
                above.setBounds(left, bottom - above.getIntrinsicHeight(), right, bottom);
                above.draw(c);
            }
            final Drawable below = dividerBelow(parent, position);
            if (below != null) {
                // The divider below starts under the row's bottom margin, inside the bottom
                // offset.
                final int top = child.getBottom() + params.bottomMargin + translation;
                below.setBounds(left, top, right, top + below.getIntrinsicHeight());
                below.draw(c);
            }
        }
    }
}
