// Stand-in for ScrollerViewProvider of the futuremind RecyclerView fast-scroll library
// (com.futuremind.recyclerfastscroll:fastscroll 0.2.x; not served here): a subclass makes the
// handle and bubble views of a FastScroller and may change how they react to a drag.
package com.futuremind.recyclerviewfastscroll.viewprovider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.futuremind.recyclerviewfastscroll.FastScroller;

public abstract class ScrollerViewProvider {
    private FastScroller scroller;
    private View bubble;

    public void setFastScroller(FastScroller scroller) {
        this.scroller = scroller;
    }

    protected FastScroller getScroller() {
        return scroller;
    }

    protected Context getContext() {
        return scroller.getContext();
    }

    /** The handle the user drags; container is the scroller, for layout params only. */
    public abstract View provideHandleView(ViewGroup container);

    /** The bubble shown beside the handle while dragging; container as above. */
    public abstract View provideBubbleView(ViewGroup container);

    /** The text view inside the bubble that shows the section title. */
    public abstract TextView provideBubbleTextView();

    /** Called by the scroller once the views are made. */
    public void onViewsCreated(View handle, View bubble) {
        this.bubble = bubble;
        bubble.setVisibility(View.INVISIBLE);
    }

    /** The handle was grabbed: shows the bubble. */
    public void onHandleGrabbed() {
        bubble.setVisibility(View.VISIBLE);
    }

    /** The handle was let go: hides the bubble. */
    public void onHandleReleased() {
        bubble.setVisibility(View.INVISIBLE);
    }
}
