package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.items.Day;

/**
 * Takes the sessions of a day; stateless, so one instance is shared.
 */
final class g_2 implements rx.functions.Func1 {
    private static final g_2 INSTANCE = new g_2();

    private g_2() {
    }

    public static rx.functions.Func1 a() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return ((Day) obj).sessions;
    }
}
