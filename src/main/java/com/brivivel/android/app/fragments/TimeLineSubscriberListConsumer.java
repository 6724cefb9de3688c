/*
 * Delivers each List an rx stream emits to the TimeLineFragment$2 given to of, through the static
 * TimeLineFragment$2.access$1600 with that object as the first argument.
 */
package com.brivivel.android.app.fragments;

import java.util.List;

final class TimeLineSubscriberListConsumer implements rx.functions.Action1 {
    private final TimeLineFragment$2 timeline;

    private TimeLineSubscriberListConsumer(TimeLineFragment$2 timeline) {
        this.timeline = timeline;
    }

    public static rx.functions.Action1 of(TimeLineFragment$2 timeline) {
        return new TimeLineSubscriberListConsumer(timeline);
    }

    @Override
    public void call(Object list) {
        TimeLineFragment$2.access$1600(timeline, (List) list);
    }
}
