/*
 * Maps an Attendee to whatever TimeLineFragment._lambda$onCreate$2 returns, with no state, so one
 * shared instance serves every caller.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.attendee.Attendee;


final class AttendeeMapper implements rx.functions.Func1 {
    private static final AttendeeMapper instance = new AttendeeMapper();

    private AttendeeMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object attendee) {
        // Non-Attendee input throws ClassCastException here.
        return TimeLineFragment._lambda$onCreate$2((Attendee) attendee);
    }
}
