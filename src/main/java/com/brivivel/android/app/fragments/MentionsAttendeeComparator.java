/*
 * Stateless shared Rx two-argument function that passes two Attendee values to
 * MentionsFragment.compareAttendees and returns its result, fitting Rx sorting operators that take
 * a Func2.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Func2;

final class MentionsAttendeeComparator implements Func2 {
    private static final MentionsAttendeeComparator INSTANCE = new MentionsAttendeeComparator();

    private MentionsAttendeeComparator() {
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object p1, Object p2) {
        return MentionsFragment.compareAttendees((Attendee) p1, (Attendee) p2);
    }
}
