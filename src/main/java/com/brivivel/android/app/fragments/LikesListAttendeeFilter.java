/*
 * Adapts LikesListFragment.filterAttendee to an Rx one-argument function that tests each emitted
 * Attendee against the Set captured at creation.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Func1;

import java.util.Set;

final class LikesListAttendeeFilter implements Func1 {
    /**
     * Stored as given, not copied, so later changes to that set affect later calls.
     */
    private final Set attendees;

    private LikesListAttendeeFilter(Set attendees) {
        this.attendees = attendees;
    }

    public static Func1 create(Set attendees) {
        return new LikesListAttendeeFilter(attendees);
    }

    @Override
    public Object call(Object p1) {
        return LikesListFragment.filterAttendee(attendees, (Attendee) p1);
    }
}
