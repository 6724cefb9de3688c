/*
 * Func0 that holds one Attendee and, on each call, returns BaseLoginFragment.hasFirstName for it,
 * typed as Object.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Func0;

final class AttendeeSupplier implements Func0<Object> {

    private final Attendee attendee;

    private AttendeeSupplier(Attendee attendee) {
        this.attendee = attendee;
    }

    public static Func0<Object> create(Attendee attendee) {
        return new AttendeeSupplier(attendee);
    }

    @Override
    public Object call() {
        // The check runs each time call is invoked, not when the supplier is created.
        return BaseLoginFragment.hasFirstName(attendee);
    }
}
