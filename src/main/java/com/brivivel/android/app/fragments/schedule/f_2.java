package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.items.Day;

/**
 * Matches the day with the captured id.
 */
final class f_2 implements rx.functions.Func1 {
    private final String dayId;

    private f_2(String dayId) {
        this.dayId = dayId;
    }

    public static rx.functions.Func1 a(String dayId) {
        return new f_2(dayId);
    }

    @Override
    public Object call(Object obj) {
        return DayFragment._lambda$null$1(dayId, (Day) obj);
    }
}
