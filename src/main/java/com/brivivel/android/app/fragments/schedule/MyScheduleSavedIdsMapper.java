package com.brivivel.android.app.fragments.schedule;

import java.util.List;

/**
 * Reduces a briefcase list to the ids of the visible saved sessions; stateless, so one instance
 * is shared.
 */
final class MyScheduleSavedIdsMapper implements rx.functions.Func1 {
    /**
     * There are no fields, so one shared instance serves every stream.
     */
    private static final MyScheduleSavedIdsMapper INSTANCE = new MyScheduleSavedIdsMapper();

    private MyScheduleSavedIdsMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        // A non-List item throws ClassCastException here.
        return MyScheduleFragment.savedSessionIds((List) obj);
    }
}
