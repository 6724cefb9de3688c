/*
 * Stateless singleton Func1 that casts its input to an Observable and flattens it into sessions by
 * way of ScheduleFeature.sessionsObservable.
 */
package com.brivivel.android.app.model.features.guide;

import rx.Observable;
import rx.functions.Func1;

final class DayObservableMapper implements Func1 {

    private static final DayObservableMapper INSTANCE = new DayObservableMapper();

    private DayObservableMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return ScheduleFeature.sessionsObservable((Observable) o);
    }

}
