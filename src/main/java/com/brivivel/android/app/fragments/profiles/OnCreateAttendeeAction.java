/*
 * RxJava Action1 bound to one AttendeeProfileFragment that passes each emitted Attendee to its
 * onAttendeeLoaded; the fragment is held strongly for as long as this action is referenced.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;

final class OnCreateAttendeeAction implements rx.functions.Action1 {

    private final AttendeeProfileFragment fragment;

    private OnCreateAttendeeAction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(AttendeeProfileFragment fragment) {
        return new OnCreateAttendeeAction(fragment);
    }

    @Override
    public void call(Object it) {
        fragment.onAttendeeLoaded((Attendee) it);
    }
}
