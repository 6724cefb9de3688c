/*
 * Turns a scrollable container's direction callbacks into an RxJava stream by pushing each
 * Direction into the PublishSubject it was created with. Because it is a PublishSubject, only
 * subscribers present at the time of a scroll receive that direction, and earlier events are not
 * replayed.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.utils.ScrollableContainer;

/**
 * Publishes each scroll direction of a day list to the fragment's scroll subject.
 */
final class DayScrollDirectionListener implements ScrollableContainer.ScrollListener {
    private final rx.subjects.PublishSubject<ScrollableContainer.Direction> scrollSubject;

    private DayScrollDirectionListener(rx.subjects.PublishSubject<ScrollableContainer.Direction> scrollSubject) {
        this.scrollSubject = scrollSubject;
    }

    public static ScrollableContainer.ScrollListener create(
            rx.subjects.PublishSubject<ScrollableContainer.Direction> scrollSubject) {
        return new DayScrollDirectionListener(scrollSubject);
    }

    @Override
    public void onScroll(ScrollableContainer.Direction direction) {
        scrollSubject.onNext(direction);
    }
}
