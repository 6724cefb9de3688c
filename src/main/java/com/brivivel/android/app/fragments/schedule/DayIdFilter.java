/*
 * RxJava predicate that passes the captured dayId and each Day to DayFragment.isDay and returns
 * the result. Because Func1 is raw, a non-Day element throws ClassCastException.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.items.Day;

/**
 * Matches the day with the captured id.
 */
final class DayIdFilter implements rx.functions.Func1 {
    private final String dayId;

    private DayIdFilter(String dayId) {
        this.dayId = dayId;
    }

    public static rx.functions.Func1 create(String dayId) {
        return new DayIdFilter(dayId);
    }

    @Override
    public Object call(Object obj) {
        return DayFragment.isDay(dayId, (Day) obj);
    }
}
