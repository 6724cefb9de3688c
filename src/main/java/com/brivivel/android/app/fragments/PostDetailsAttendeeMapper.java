/*
 * Maps an Attendee to its String id through the static PostDetailsFragment.attendeeId. It keeps no
 * state, so getInstance hands out one shared instance.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Func1;

final class PostDetailsAttendeeMapper implements Func1<Attendee, String> {

    private static final PostDetailsAttendeeMapper INSTANCE = new PostDetailsAttendeeMapper();

    private PostDetailsAttendeeMapper() {
    }

    @Override
    public String call(Attendee attendee) {
        return PostDetailsFragment.attendeeId(attendee);
    }

    public static Func1<Attendee, String> getInstance() {
        return INSTANCE;
    }
}
