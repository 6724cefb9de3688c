/*
 * Adapts LikesListFragment.compareAttendees to an Rx two-argument function, passing the Attendee
 * captured at creation first and the two compared attendees after it.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Func2;

final class LikesListAttendeeComparator implements Func2 {
    /**
     * Reference attendee, fixed at creation.
     */
    private final Attendee attendee;

    private LikesListAttendeeComparator(Attendee attendee) {
        this.attendee = attendee;
    }

    public static Func2 create(Attendee attendee) {
        return new LikesListAttendeeComparator(attendee);
    }

    @Override
    public Object call(Object p1, Object p2) {
        return LikesListFragment.compareAttendees(attendee, (Attendee) p1, (Attendee) p2);
    }
}
