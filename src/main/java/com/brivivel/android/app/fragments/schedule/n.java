package com.brivivel.android.app.fragments.schedule;

import java.util.List;

/**
 * Hands the saved sessions to the MyScheduleFragment for display.
 */
final class n implements rx.functions.Action1 {
    private final MyScheduleFragment fragment;

    private n(MyScheduleFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 a(MyScheduleFragment fragment) {
        return new n(fragment);
    }

    @Override
    public void call(Object obj) {
        fragment._lambda$onViewCreated$7((List) obj);
    }
}
