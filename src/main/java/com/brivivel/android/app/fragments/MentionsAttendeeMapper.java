/*
 * Stateless shared Rx mapper that applies MentionsFragment.mapAttendee to each emitted Attendee;
 * one instance is reused because the object holds no state.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Func1;

final class MentionsAttendeeMapper implements Func1 {
    private static final MentionsAttendeeMapper INSTANCE = new MentionsAttendeeMapper();

    private MentionsAttendeeMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object p1) {
        return MentionsFragment.mapAttendee((Attendee) p1);
    }
}
