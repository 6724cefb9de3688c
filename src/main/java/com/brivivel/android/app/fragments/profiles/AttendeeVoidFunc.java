/*
 * Wraps one Attendee as an RxJava Func1 over Void emissions; each call passes the captured
 * attendee and the emitted Void to AttendeeInfoController._lambda$null$0 and returns its result.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;

final class AttendeeVoidFunc implements rx.functions.Func1 {

    private final Attendee attendee;

    private AttendeeVoidFunc(Attendee attendee) {
        this.attendee = attendee;
    }

    static rx.functions.Func1 create(Attendee attendee) {
        return new AttendeeVoidFunc(attendee);
    }

    @Override
    public Object call(Object connections) {
        return AttendeeInfoController._lambda$null$0(this.attendee, (Void)connections);
    }
}
