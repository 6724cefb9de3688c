// Stand-in for FastScroller of the futuremind RecyclerView fast-scroll library
// (com.futuremind.recyclerfastscroll:fastscroll 0.2.x; not served here). It works: the handle
// follows the list's scrolling, and dragging along the scroller scrolls the list to the same
// share of its items, the bubble showing the section title of an adapter that provides one.
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.futuremind.recyclerviewfastscroll.viewprovider.ScrollerViewProvider;

public class FastScroller extends LinearLayout {
    private RecyclerView recyclerView;
    private ScrollerViewProvider viewProvider;
    private View handle;
    private View bubble;
    private TextView bubbleTextView;
    private Integer handleColor;
    private Integer bubbleColor;
    private boolean dragging;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (handle != null && !dragging) {
                int offset = recyclerView.computeVerticalScrollOffset();
                int range = recyclerView.computeVerticalScrollRange()
                        - recyclerView.computeVerticalScrollExtent();
                setScrollerPosition(range <= 0 ? 0f : offset / (float) range);
            }
        }
    };

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setClipChildren(false);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void setViewProvider(ScrollerViewProvider viewProvider) {
        removeAllViews();
        this.viewProvider = viewProvider;
        viewProvider.setFastScroller(this);
        bubble = viewProvider.provideBubbleView(this);
        handle = viewProvider.provideHandleView(this);
        bubbleTextView = viewProvider.provideBubbleTextView();
        addView(bubble);
        addView(handle);
        viewProvider.onViewsCreated(handle, bubble);
        applyColors();
    }

    public void setHandleColor(int color) {
        handleColor = color;
        applyColors();
    }

    public void setBubbleColor(int color) {
        bubbleColor = color;
        applyColors();
    }

    /**
     * This stub takes a drag anywhere on the scroller, unlike the library, which listens for
     * touches on the handle only.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || handle == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                viewProvider.onHandleGrabbed();
                // fall through: the grab itself moves the list too
            case MotionEvent.ACTION_MOVE:
                float share = Math.max(0f, Math.min(1f, event.getY() / Math.max(1, getHeight())));
                setScrollerPosition(share);
                scrollListTo(share);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                viewProvider.onHandleReleased();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void scrollListTo(float share) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int position = Math.round(share * (adapter.getItemCount() - 1));
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
        if (bubbleTextView != null && adapter instanceof SectionTitleProvider) {
            bubbleTextView.setText(((SectionTitleProvider) adapter).getSectionTitle(position));
        }
    }

    private void setScrollerPosition(float share) {
        float handleY = share * (getHeight() - handle.getHeight());
        handle.setY(handleY);
        bubble.setY(Math.max(0f, handleY + handle.getHeight() - bubble.getHeight()));
    }

    private void applyColors() {
        if (handle != null && handleColor != null) {
            tint(handle, handleColor);
        }
        if (bubble != null && bubbleColor != null) {
            tint(bubble, bubbleColor);
        }
    }

    private static void tint(View view, int color) {
        Drawable background = view.getBackground();
        if (background == null) {
            view.setBackgroundColor(color);
        } else {
            background = DrawableCompat.wrap(background.mutate());
            DrawableCompat.setTint(background, color);
            view.setBackground(background);
        }
    }
}
