/*
 * Action1 that opens the profile of each emitted Attendee through the likes fragment's
 * openAttendeeProfile.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.attendee.Attendee;


import rx.functions.Action1;

final class LikesAttendeeAction implements Action1 {
    private final LikesListFragment fragment;

    private LikesAttendeeAction(LikesListFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(LikesListFragment fragment) {
        return new LikesAttendeeAction(fragment);
    }

    @Override
    public void call(Object attendees) {
        // The parameter name is plural, but the value is cast to a single Attendee, so a List
        // would throw ClassCastException.
        fragment.openAttendeeProfile((Attendee) attendees);
    }
}
