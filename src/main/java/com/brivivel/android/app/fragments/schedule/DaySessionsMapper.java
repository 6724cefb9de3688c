package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.items.Day;

/**
 * Takes the sessions of a day; stateless, so one instance is shared.
 */
final class DaySessionsMapper implements rx.functions.Func1 {
    private static final DaySessionsMapper INSTANCE = new DaySessionsMapper();

    private DaySessionsMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        // A day whose sessions field is null yields null here, not an empty list.
        return ((Day) obj).sessions;
    }
}
