/*
 * Stateless Func2 adapter that casts both arguments to List and returns
 * TimeLineAgregator._lambda$agregate$7 for them, with the timeline items first and the recent
 * attendee items second.
 */
package com.brivivel.android.app.providers.timeline;

import java.util.List;

import rx.functions.Func2;

final class ListMergeFunc implements Func2 {
    private static final ListMergeFunc instance = new ListMergeFunc();

    private ListMergeFunc() {}

    public static Func2 getInstance() {
        return instance;
    }

    @Override
    public Object call(final Object timeLineItems, Object recentAttendeeItems) {
        return TimeLineAgregator._lambda$agregate$7((List) timeLineItems, (List) recentAttendeeItems);
    }
}
