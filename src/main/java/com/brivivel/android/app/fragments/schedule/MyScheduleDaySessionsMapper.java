package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.items.Day;

/**
 * Takes the sessions of a day as an Iterable; stateless, so one instance is shared.
 */
final class MyScheduleDaySessionsMapper implements rx.functions.Func1 {
    /**
     * There are no fields, so one shared instance serves every stream.
     */
    private static final MyScheduleDaySessionsMapper INSTANCE = new MyScheduleDaySessionsMapper();

    private MyScheduleDaySessionsMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        // The item must be a Day, or the cast throws ClassCastException.
        return MyScheduleFragment.sessionsOf((Day) obj);
    }
}
