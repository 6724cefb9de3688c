/*
 * Stateless RxJava Func1, kept as one shared instance, that casts each value to Attendee and
 * returns the result of AttendeeProfileFragment.attendeeBadge for it.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;

final class AttendeeMapperFunction implements rx.functions.Func1 {

    private static final AttendeeMapperFunction INSTANCE = new AttendeeMapperFunction();

    private AttendeeMapperFunction() { }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object it) {
        return AttendeeProfileFragment.attendeeBadge((Attendee) it);
    }
}
