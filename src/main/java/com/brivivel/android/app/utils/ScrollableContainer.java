package com.brivivel.android.app.utils;

import com.github.ksoichiro.android.observablescrollview.Scrollable;

import rx.Observable;

/**
 * A screen holding a scrollable list, which tells the direction the user scrolls it in.
 */
public interface ScrollableContainer {

    /**
     * The direction of a finished scroll gesture: UP moves the content up (towards the end of the
     * list), DOWN moves it back towards the top.
     */
    enum Direction {
        UP, DOWN
    }

    /**
     * Gets the direction of each finished gesture, as Utils.bindScrollListener reports it.
     */
    interface ScrollListener {
        void onScroll(Direction direction);
    }

    Observable<Direction> getScrollObservable();

    Scrollable getScrollable();
}
