/*
 * Stateless RxJava Func1 kept as one shared instance; it casts each value to Attendee and returns
 * AttendeeProfileFragment.alwaysTrueAttendee's result for it.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;

final class OnViewCreatedAttendeeMapper implements rx.functions.Func1 {

    private static final OnViewCreatedAttendeeMapper INSTANCE = new OnViewCreatedAttendeeMapper();

    private OnViewCreatedAttendeeMapper() { }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object it) {
        return AttendeeProfileFragment.alwaysTrueAttendee((Attendee) it);
    }
}
