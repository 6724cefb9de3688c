package com.brivivel.android.app.widget;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Holds a ViewPager narrower than itself, so the neighbouring pages show at the sides. Touches on
 * those sides are handed to the pager, which would otherwise never see them.
 */
public class PagerContainer extends FrameLayout {

    private ViewPager mPager;
    private final Point mCenter = new Point();
    private final Point mInitialTouch = new Point();

    public PagerContainer(Context context) {
        this(context, null);
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The side pages lie outside the pager's bounds and would be clipped away.
        setClipChildren(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            // Only the first ViewPager child is used. Without one, touches get FrameLayout's plain
            // handling.
            if (getChildAt(i) instanceof ViewPager) {
                mPager = (ViewPager) getChildAt(i);
                mPager.setClipChildren(false);
                // Keeps three pages on each side alive, so the pages showing at the sides exist.
                mPager.setOffscreenPageLimit(3);
                break;
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCenter.x = w / 2;
        mCenter.y = h / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mPager == null) {
            return super.onTouchEvent(ev);
        }
        // The event is moved as if it had happened at the pager's center, keeping the gesture's
        // own movement.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialTouch.x = (int) ev.getX();
                mInitialTouch.y = (int) ev.getY();
                // fall through
            default:
                // E.g. a down at (100, 400) with the center at (540, 400) is moved by (440, 0). A
                // later move to (150, 400) arrives at (590, 400), so the 50px movement is kept.
                ev.offsetLocation(mCenter.x - mInitialTouch.x, mCenter.y - mInitialTouch.y);
                break;
        }
        // Returns the pager's answer, so this container keeps the gesture only if the pager takes
        // it.
        return mPager.dispatchTouchEvent(ev);
    }
}
