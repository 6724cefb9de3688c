/*
 * Adapts a caller-supplied Action1 so each emitted Attendee is passed straight through to it;
 * every call to of builds a new wrapper.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Action1;

final class AttendeeForwardAction implements Action1 {
    private final Action1 callback;

    private AttendeeForwardAction(Action1 callback) {
        this.callback = callback;
    }

    public static Action1 of(Action1 callback) {
        return new AttendeeForwardAction(callback);
    }

    @Override
    public void call(Object attendee) {
        // The cast comes first, so a non-Attendee item throws before the wrapped callback is
        // reached.
        callback.call((Attendee) attendee);
    }
}
