/*
 * Stateless Func1 adapter that casts its argument to Day and returns
 * TimeLineAgregator._lambda$null$18 for it; all callers share the single instance.
 */
package com.brivivel.android.app.providers.timeline;

import com.brivivel.android.app.model.features.items.Day;

import rx.functions.Func1;

final class DayMapper implements Func1 {
    private static final DayMapper instance = new DayMapper();

    private DayMapper() {}

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object day) {
        return TimeLineAgregator._lambda$null$18((Day) day);
    }
}
