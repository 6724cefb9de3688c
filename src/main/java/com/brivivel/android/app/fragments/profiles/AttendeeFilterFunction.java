/*
 * Stateless RxJava Func1, shared through one instance, that casts each emitted value to Attendee
 * and returns whatever AttendeeProfileFragment.attendeeId yields for it.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;

final class AttendeeFilterFunction implements rx.functions.Func1 {

    private static final AttendeeFilterFunction INSTANCE = new AttendeeFilterFunction();

    private AttendeeFilterFunction() { }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object it) {
        return AttendeeProfileFragment.attendeeId((Attendee) it);
    }
}
