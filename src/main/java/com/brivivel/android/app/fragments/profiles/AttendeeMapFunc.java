/*
 * Wraps one Attendee as an RxJava Func1; each call casts the emitted value to Attendee and returns
 * AttendeeInfoController._lambda$null$2 applied to the captured and emitted attendees.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;

final class AttendeeMapFunc implements rx.functions.Func1 {

    private final Attendee attendee;

    private AttendeeMapFunc(Attendee attendee) {
        this.attendee = attendee;
    }

    static rx.functions.Func1 create(Attendee attendee) {
        return new AttendeeMapFunc(attendee);
    }

    @Override
    public Object call(Object result) {
        return AttendeeInfoController._lambda$null$2(this.attendee, (Attendee)result);
    }
}
