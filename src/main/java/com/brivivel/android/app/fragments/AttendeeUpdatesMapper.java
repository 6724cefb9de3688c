/*
 * Maps each emitted String to the result of getAttendeeUpdates on the facade captured at creation,
 * so an Rx chain can turn a String key into whatever that call returns.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.providers.ReactiveDataFacade;

import rx.functions.Func1;

final class AttendeeUpdatesMapper implements Func1 {
    private final ReactiveDataFacade dataFacade;

    private AttendeeUpdatesMapper(ReactiveDataFacade dataFacade) {
        this.dataFacade = dataFacade;
    }

    public static Func1 create(ReactiveDataFacade dataFacade) {
        return new AttendeeUpdatesMapper(dataFacade);
    }

    @Override
    public Object call(Object p1) {
        return dataFacade.getAttendeeUpdates((String) p1);
    }
}
