package com.brivivel.android.app.fragments;


/**
 * Signals that the subscriber's load has finished.
 */
final class TimeLineSubscriberAction2 implements rx.functions.Action0 {
    private final TimeLineFragment$2 timeline;

    private TimeLineSubscriberAction2(TimeLineFragment$2 timeline) {
        this.timeline = timeline;
    }

    public static rx.functions.Action0 of(TimeLineFragment$2 timeline) {
        return new TimeLineSubscriberAction2(timeline);
    }

    @Override
    public void call() {
        // Calls onLoadFinished on the captured subscriber object each time the action runs.
        timeline.onLoadFinished();
    }
}
