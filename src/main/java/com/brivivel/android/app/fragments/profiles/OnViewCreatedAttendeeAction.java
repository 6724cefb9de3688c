/*
 * Stateless RxJava Action1, shared as a single instance, that casts each value to Attendee and
 * passes it to the static AttendeeProfileFragment.logAttendeeName.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;

final class OnViewCreatedAttendeeAction implements rx.functions.Action1 {

    private static final OnViewCreatedAttendeeAction INSTANCE = new OnViewCreatedAttendeeAction();

    private OnViewCreatedAttendeeAction() { }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object it) {
        AttendeeProfileFragment.logAttendeeName((Attendee) it);
    }
}
