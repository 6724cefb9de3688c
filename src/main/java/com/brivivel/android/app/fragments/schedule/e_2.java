package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.utils.ScrollableContainer;

/**
 * Publishes each scroll direction of a day list to the fragment's scroll subject.
 */
final class e_2 implements ScrollableContainer.ScrollListener {
    private final rx.subjects.PublishSubject<ScrollableContainer.Direction> scrollSubject;

    private e_2(rx.subjects.PublishSubject<ScrollableContainer.Direction> scrollSubject) {
        this.scrollSubject = scrollSubject;
    }

    public static ScrollableContainer.ScrollListener a(
            rx.subjects.PublishSubject<ScrollableContainer.Direction> scrollSubject) {
        return new e_2(scrollSubject);
    }

    @Override
    public void onScroll(ScrollableContainer.Direction direction) {
        scrollSubject.onNext(direction);
    }
}
