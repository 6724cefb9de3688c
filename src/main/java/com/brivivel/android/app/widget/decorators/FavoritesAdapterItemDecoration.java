package com.brivivel.android.app.widget.decorators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivivel.android.app.utils.Utils;

/**
 * Dividers of the favorites list, which merges one section per feature (a title row and that
 * feature's rows). A divider goes between two neighbouring rows of the same view type, i.e. between
 * rows of one section, never next to a title; it starts at the text, past the row icons.
 */
public class FavoritesAdapterItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Dividers start 72dp in from the list's left padding, past the row icons.
     */
    private static final int DIVIDER_INSET_DP = 72;

    private final Drawable mDivider;
    private final int mInset;

    public FavoritesAdapterItemDecoration(Drawable divider, Context context) {
        mDivider = divider;
        mInset = Utils.dipToPixels(context, DIVIDER_INSET_DP);
    }

    private boolean hasDividerBelow(RecyclerView parent, int position) {
        final RecyclerView.Adapter adapter = parent.getAdapter();
        // The last row and rows without an adapter position, such as ones being removed, get no
        // divider.
        if (adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1) {
            return false;
        }
        // For example, view types title, item, item, title give a divider only between the two
        // items.
        return adapter.getItemViewType(position) == adapter.getItemViewType(position + 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The offset uses the same rule as onDraw, so space is reserved exactly where a divider is
        // drawn.
        outRect.set(0, 0, 0,
                hasDividerBelow(parent, parent.getChildAdapterPosition(view)) ? mDivider.getIntrinsicHeight() : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft() + mInset;
        final int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            if (hasDividerBelow(parent, parent.getChildAdapterPosition(child))) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Adding the bottom margin and translation keeps dividers attached to animating
                // rows.
                final int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
                mDivider.draw(c);
            }
        }
    }
}
