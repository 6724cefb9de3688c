package com.brivivel.android.app.fragments;

import android.util.Pair;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Func1;

/**
 * Stateless mapper shared by every caller, so one instance is enough.
 */
final class PostDetailsAttendeeMapper implements Func1<Attendee, Pair<String, String>> {

    private static final PostDetailsAttendeeMapper INSTANCE = new PostDetailsAttendeeMapper();

    private PostDetailsAttendeeMapper() {
    }

    @Override
    public Pair<String, String> call(Attendee attendee) {
        // All the mapping logic lives in the fragment's static method. This class only adapts it
        // to Func1.
        return PostDetailsFragment.mapAttendee(attendee);
    }

    public static Func1<Attendee, Pair<String, String>> getInstance() {
        return INSTANCE;
    }
}
