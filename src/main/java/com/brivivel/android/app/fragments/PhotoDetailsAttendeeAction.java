/*
 * Rx action bound to one PhotoDetailsFragment, built through the static factory since the
 * constructor is private; a value that is not an Attendee fails the cast with ClassCastException.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Action1;

/**
 * Pushes each emitted attendee to updateMyAttendeeId on the captured fragment.
 */
final class PhotoDetailsAttendeeAction implements Action1 {
    private final PhotoDetailsFragment fragment;

    private PhotoDetailsAttendeeAction(PhotoDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(PhotoDetailsFragment fragment) {
        return new PhotoDetailsAttendeeAction(fragment);
    }

    @Override
    public void call(Object p1) {
        fragment.updateMyAttendeeId((Attendee) p1);
    }
}
