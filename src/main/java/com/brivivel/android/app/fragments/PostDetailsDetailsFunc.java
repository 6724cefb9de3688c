/*
 * Holds one PostDetailsFragment and defers to its fetchAttendeeUpdates. Whatever Observable that
 * method returns, with its own threading and completion, is what the outer chain subscribes to for
 * each details value.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.timeline.TimelineDetails;

import rx.Observable;
import rx.functions.Func1;

/**
 * Maps details to an inner Observable of the owner's attendee, suited to flatMap-style chaining.
 */
final class PostDetailsDetailsFunc implements Func1<TimelineDetails, Observable<Attendee>> {

    private final PostDetailsFragment fragment;

    private PostDetailsDetailsFunc(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Observable<Attendee> call(TimelineDetails details) {
        return fragment.fetchAttendeeUpdates(details);
    }

    /**
     * The declared return type is the Func1 interface, so callers never depend on this class
     * directly.
     */
    public static Func1<TimelineDetails, Observable<Attendee>>
        create(PostDetailsFragment fragment) {
        return new PostDetailsDetailsFunc(fragment);
    }

}
