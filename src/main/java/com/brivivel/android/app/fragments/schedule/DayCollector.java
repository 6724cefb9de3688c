/*
 * Func1 adapter that passes each emitted Day, with the list given at construction, to
 * SchedulePagerFragment.addSortedDay and returns that call's result.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.items.Day;

import java.util.ArrayList;

final class DayCollector implements rx.functions.Func1 {
    private final ArrayList days;

    private DayCollector(ArrayList arrayList) {
        this.days = arrayList;
    }

    public static rx.functions.Func1 forDays(ArrayList arrayList) {
        return new DayCollector(arrayList);
    }

    @Override
    public Object call(Object obj) {
        // Every call reuses the same list instance; a value that is not a Day throws
        // ClassCastException.
        return SchedulePagerFragment.addSortedDay(this.days, (Day) obj);
    }
}
