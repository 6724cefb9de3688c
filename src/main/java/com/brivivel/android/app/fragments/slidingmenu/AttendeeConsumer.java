/*
 * Adapts an RxJava Action1 so that each emitted item is cast to Attendee and handed to
 * onAttendeeLoaded on the one fragment it holds.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.attendee.Attendee;

final class AttendeeConsumer implements rx.functions.Action1 {

    private final LeftMenuFragment fragment;

    private AttendeeConsumer(LeftMenuFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(LeftMenuFragment fragment) {
        return new AttendeeConsumer(fragment);
    }

    @Override
    public void call(Object attendee) {
        // An item of any other type fails here with ClassCastException.
        fragment.onAttendeeLoaded((Attendee) attendee);
    }
}
