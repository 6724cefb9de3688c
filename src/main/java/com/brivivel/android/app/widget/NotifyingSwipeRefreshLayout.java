package com.brivivel.android.app.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * SwipeRefreshLayout whose spinner can be switched on before it has been laid out: such a request
 * is kept and applied once the layout has a size (the plain layout would not show it).
 */
public class NotifyingSwipeRefreshLayout extends SwipeRefreshLayout {

    private boolean mPendingRefreshing;

    public NotifyingSwipeRefreshLayout(Context context) {
        super(context);
    }

    public NotifyingSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Width 0 means no layout yet. Only switching on is held back. Switching off always goes
        // through and drops a held request.
        if (refreshing && getWidth() == 0) {
            mPendingRefreshing = true;
        } else {
            mPendingRefreshing = false;
            super.setRefreshing(refreshing);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mPendingRefreshing && getWidth() > 0) {
            // Posted, as the spinner's own layout is not done yet.
            post(() -> {
                // Checked again, since setRefreshing(false) may have come between posting and
                // running.
                if (mPendingRefreshing) {
                    mPendingRefreshing = false;
                    super.setRefreshing(true);
                }
            });
        }
    }
}
