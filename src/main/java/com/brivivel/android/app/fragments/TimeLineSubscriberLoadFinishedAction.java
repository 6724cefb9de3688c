/*
 * No-argument rx action that calls onLoadFinished on the TimeLineFragment$2 given to of each time
 * rx runs it.
 */
package com.brivivel.android.app.fragments;


final class TimeLineSubscriberLoadFinishedAction implements rx.functions.Action0 {
    private final TimeLineFragment$2 timeline;

    private TimeLineSubscriberLoadFinishedAction(TimeLineFragment$2 timeline) {
        this.timeline = timeline;
    }

    public static rx.functions.Action0 of(TimeLineFragment$2 timeline) {
        return new TimeLineSubscriberLoadFinishedAction(timeline);
    }

    @Override
    public void call() {
        timeline.onLoadFinished();
    }
}
