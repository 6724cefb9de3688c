package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.items.Day;

/**
 * Takes the sessions of a day as an Iterable; stateless, so one instance is shared.
 */
final class o implements rx.functions.Func1 {
    private static final o INSTANCE = new o();

    private o() {
    }

    public static rx.functions.Func1 a() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return MyScheduleFragment._lambda$null$4((Day) obj);
    }
}
