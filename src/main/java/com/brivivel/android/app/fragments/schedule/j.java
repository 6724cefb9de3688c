package com.brivivel.android.app.fragments.schedule;

import java.util.List;

/**
 * Pairs a plain day's sessions with false; stateless, so one instance is shared.
 */
final class j implements rx.functions.Func1 {
    private static final j INSTANCE = new j();

    private j() {
    }

    public static rx.functions.Func1 a() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return DayFragment._lambda$null$5((List) obj);
    }
}
