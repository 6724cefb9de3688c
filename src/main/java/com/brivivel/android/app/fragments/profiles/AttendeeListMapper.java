/*
 * Adapts one Attendee into an RxJava Func1: each call casts the emitted item to List and returns
 * what the static AttendeeInfoController._lambda$null$12 gives for that attendee and list.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;

import java.util.List;

final class AttendeeListMapper implements rx.functions.Func1 {
    private final Attendee attendee;

    private AttendeeListMapper(Attendee attendee) {
        this.attendee = attendee;
    }

    public static rx.functions.Func1 create(Attendee attendee) {
        return new AttendeeListMapper(attendee);
    }

    @Override
    public Object call(Object object) {
        // A null item passes the cast; any non-List item throws ClassCastException here.
        return AttendeeInfoController._lambda$null$12(attendee, (List) object);
    }
}
