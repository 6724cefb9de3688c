package com.brivivel.android.app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows its content (its one child) only when expanded; collapsed it has no height. Expanding can
 * be animated, in which case the panel grows to the content's height.
 */
public class ExpandablePanel extends FrameLayout {

    private static final long ANIMATION_DURATION_MS = 300;

    private boolean mExpanded;
    private int mContentWidth;
    /**
     * The height while an animation runs, else -1.
     */
    private int mAnimatedHeight = -1;

    public ExpandablePanel(Context context) {
        this(context, null);
    }

    public ExpandablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The width the content is measured at for the expanding animation (before the panel has been
     * laid out, its own width is not known yet).
     */
    public void setContentWidth(int contentWidth) {
        mContentWidth = contentWidth;
    }

    public void setState(boolean expanded, boolean animate) {
        mExpanded = expanded;
        // Without a child there is nothing to measure, so the new state applies at once on the
        // next layout.
        if (!animate || getChildCount() == 0) {
            mAnimatedHeight = -1;
            requestLayout();
            return;
        }
        // Starts from the current height, so a call made mid-animation carries on from where the
        // panel is now. Collapsing always aims at 0.
        final ValueAnimator animator = ValueAnimator.ofInt(getHeight(), expanded ? measureContentHeight() : 0);
        animator.setDuration(ANIMATION_DURATION_MS);
        animator.addUpdateListener(animation -> {
            mAnimatedHeight = (Integer) animation.getAnimatedValue();
            requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Ends on the plain measure, so the panel follows later changes of its content.
                mAnimatedHeight = -1;
                requestLayout();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A running animation's height wins. Otherwise a collapsed panel has no height, and an
        // expanded one keeps the FrameLayout's own measure.
        if (mAnimatedHeight >= 0) {
            setMeasuredDimension(getMeasuredWidth(), mAnimatedHeight);
        } else if (!mExpanded) {
            setMeasuredDimension(getMeasuredWidth(), 0);
        }
    }

    private int measureContentHeight() {
        final View content = getChildAt(0);
        // Before layout getWidth() is 0, so without a set content width the content is measured at
        // whatever width it wants.
        final int width = mContentWidth > 0 ? mContentWidth : getWidth();
        content.measure(
                MeasureSpec.makeMeasureSpec(width, width > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return content.getMeasuredHeight();
    }
}
