/*
 * Action1 that pushes each emitted value into an AttendeeAdapter by calling setItems with it cast
 * to a List.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.adapters.AttendeeAdapter;

import java.util.List;

import rx.functions.Action1;

final class AttendeeAdapterUpdater implements Action1 {
    private final AttendeeAdapter adapter;

    private AttendeeAdapterUpdater(AttendeeAdapter adapter) {
        this.adapter = adapter;
    }

    public static Action1 create(AttendeeAdapter adapter) {
        return new AttendeeAdapterUpdater(adapter);
    }

    @Override
    public void call(Object attendees) {
        // The cast throws ClassCastException if an emission is not a List, while a null emission
        // passes the cast unchanged.
        adapter.setItems((List) attendees);
    }
}
