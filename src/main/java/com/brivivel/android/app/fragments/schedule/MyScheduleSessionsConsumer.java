/*
 * Rx Action1 bound to one MyScheduleFragment: each emitted value is cast to a List and passed to
 * showSessions.
 */
package com.brivivel.android.app.fragments.schedule;

import java.util.List;

/**
 * Hands the saved sessions to the MyScheduleFragment for display.
 */
final class MyScheduleSessionsConsumer implements rx.functions.Action1 {
    private final MyScheduleFragment fragment;

    private MyScheduleSessionsConsumer(MyScheduleFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(MyScheduleFragment fragment) {
        return new MyScheduleSessionsConsumer(fragment);
    }

    @Override
    public void call(Object obj) {
        // Any other value type fails here with a ClassCastException.
        fragment.showSessions((List) obj);
    }
}
