package com.brivivel.android.app.fragments;

import java.lang.invoke.LambdaForm$Hidden;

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
    @LambdaForm$Hidden
    public void call() {
        // Calls onLoadFinished on the captured subscriber object each time the action runs.
        timeline.onLoadFinished();
    }
}
