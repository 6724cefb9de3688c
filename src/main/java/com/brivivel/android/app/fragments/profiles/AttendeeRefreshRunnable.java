/*
 * Binds an AttendeeSocialController and an Attendee into a no-argument RxJava Action0. Each call
 * runs the controller's _lambda$null$2 on that same attendee, so both values are fixed when create
 * runs.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;

final class AttendeeRefreshRunnable implements rx.functions.Action0 {
    private final AttendeeSocialController controller;
    private final Attendee attendee;

    private AttendeeRefreshRunnable(AttendeeSocialController controller, Attendee attendee) {
        this.controller = controller;
        this.attendee = attendee;
    }

    public static rx.functions.Action0 create(AttendeeSocialController controller, Attendee attendee) {
        return new AttendeeRefreshRunnable(controller, attendee);
    }

    @Override
    public void call() {
        // The attendee is never replaced, so repeated calls always pass the same object.
        controller._lambda$null$2(attendee);
    }
}
