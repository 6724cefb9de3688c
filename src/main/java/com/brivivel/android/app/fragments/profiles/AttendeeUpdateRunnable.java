/*
 * Packs an AttendeeSocialController and one Attendee into an RxJava Action0 that can be handed
 * wherever an Action0 is expected. Every call invokes _lambda$null$1 on the controller with the
 * captured attendee.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;

final class AttendeeUpdateRunnable implements rx.functions.Action0 {
    private final AttendeeSocialController controller;
    private final Attendee attendee;

    private AttendeeUpdateRunnable(AttendeeSocialController controller, Attendee attendee) {
        this.controller = controller;
        this.attendee = attendee;
    }

    public static rx.functions.Action0 create(AttendeeSocialController controller, Attendee attendee) {
        return new AttendeeUpdateRunnable(controller, attendee);
    }

    @Override
    public void call() {
        // Runs on whatever thread invokes call, since nothing here schedules it.
        controller._lambda$null$1(attendee);
    }
}
