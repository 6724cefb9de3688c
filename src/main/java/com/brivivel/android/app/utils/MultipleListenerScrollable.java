/*
 * Wraps an ObservableRecyclerView so that its scroll callbacks reach every listener registered
 * here, not just one. The constructor installs this wrapper as the list's single callback.
 * setScrollViewCallbacks then adds to a list instead of replacing the earlier listener. Each of
 * the three callback methods passes its arguments on to every listener. Scrolling, position and
 * touch-interception calls go straight to the wrapped list.
 */
package com.brivivel.android.app.utils;

import android.view.ViewGroup;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.Scrollable;

import java.util.ArrayList;
import java.util.List;

/**
 * The list as a Scrollable whose callbacks go to every listener set on it, not only to the last
 * one, so several helpers can follow the scroll of one list.
 */
public class MultipleListenerScrollable implements Scrollable, ObservableScrollViewCallbacks {
    private final ObservableRecyclerView recyclerView;
    private final List<ObservableScrollViewCallbacks> callbacks = new ArrayList<>();

    public MultipleListenerScrollable(ObservableRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // This wrapper has to be the list's own callback; calling setScrollViewCallbacks on the
        // list directly afterwards would replace it and cut off every listener.
        recyclerView.setScrollViewCallbacks(this);
    }

    /** Adds the listener to those already set. */
    @Override
    public void setScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        // No listener is ever removed, and adding the same one twice makes it receive every event
        // twice.
        callbacks.add(listener);
    }

    @Override
    public void scrollVerticallyTo(int y) {
        recyclerView.scrollVerticallyTo(y);
    }

    @Override
    public int getCurrentScrollY() {
        return recyclerView.getCurrentScrollY();
    }

    @Override
    public void setTouchInterceptionViewGroup(ViewGroup viewGroup) {
        recyclerView.setTouchInterceptionViewGroup(viewGroup);
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // Listeners are called in the order they were added; with none added, events are simply
        // dropped.
        for (ObservableScrollViewCallbacks listener : callbacks) {
            listener.onScrollChanged(scrollY, firstScroll, dragging);
        }
    }

    @Override
    public void onDownMotionEvent() {
        for (ObservableScrollViewCallbacks listener : callbacks) {
            listener.onDownMotionEvent();
        }
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        for (ObservableScrollViewCallbacks listener : callbacks) {
            listener.onUpOrCancelMotionEvent(scrollState);
        }
    }
}
