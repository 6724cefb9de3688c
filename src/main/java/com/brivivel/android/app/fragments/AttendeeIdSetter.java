/*
 * Passes each String attendee id an rx stream emits to setMyAttendeeId on the TimeLineAdapter
 * given to of.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.adapters.timeline.TimeLineAdapter;


final class AttendeeIdSetter implements rx.functions.Action1 {
    private final TimeLineAdapter adapter;

    private AttendeeIdSetter(TimeLineAdapter adapter) {
        this.adapter = adapter;
    }

    public static rx.functions.Action1 of(TimeLineAdapter adapter) {
        return new AttendeeIdSetter(adapter);
    }

    @Override
    public void call(Object attendeeId) {
        // A null id passes through the cast unchanged.
        adapter.setMyAttendeeId((String) attendeeId);
    }
}
