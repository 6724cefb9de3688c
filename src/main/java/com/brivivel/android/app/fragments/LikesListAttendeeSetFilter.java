/*
 * Stateless shared Rx two-argument function that hands a Set and an Attendee, in that order, to
 * LikesListFragment.filterByAttendees and returns its result.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Func2;

import java.util.Set;

final class LikesListAttendeeSetFilter implements Func2 {
    private static final LikesListAttendeeSetFilter INSTANCE = new LikesListAttendeeSetFilter();

    private LikesListAttendeeSetFilter() {
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object p1, Object p2) {
        return LikesListFragment.filterByAttendees((Set) p1, (Attendee) p2);
    }
}
