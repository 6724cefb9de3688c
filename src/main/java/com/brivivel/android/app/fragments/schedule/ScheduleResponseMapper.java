/*
 * Func1 adapter that passes each emitted PersonalSchedulesResponse, with the observable and string
 * fixed at construction, to DayFragment.savedSessionsOf and returns that call's result.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;


final class ScheduleResponseMapper implements rx.functions.Func1 {
    private final rx.Observable source;
    private final String text;

    private ScheduleResponseMapper(rx.Observable observable, String str) {
        this.source = observable;
        this.text = str;
    }

    public static rx.functions.Func1 forSource(rx.Observable observable, String str) {
        return new ScheduleResponseMapper(observable, str);
    }

    @Override
    public Object call(Object obj) {
        // Source and text are reused unchanged for every call; an emitted value of any other type
        // throws ClassCastException.
        return DayFragment.savedSessionsOf(this.source, this.text, (PersonalSchedulesResponse) obj);
    }
}
