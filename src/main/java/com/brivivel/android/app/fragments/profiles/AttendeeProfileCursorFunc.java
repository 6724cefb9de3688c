/*
 * An ItemStreamer.CursorObservableFunc that casts its input to String and returns the fragment's
 * fetchActivity result for it. This binds the streamer to the one AttendeeProfileFragment captured
 * at creation.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.providers.ItemStreamer;

final class AttendeeProfileCursorFunc implements ItemStreamer.CursorObservableFunc {
    private final AttendeeProfileFragment fragment;

    private AttendeeProfileCursorFunc(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static ItemStreamer.CursorObservableFunc create(AttendeeProfileFragment fragment) {
        return new AttendeeProfileCursorFunc(fragment);
    }

    @Override
    public Object call(Object object) {
        return fragment.fetchActivity((String) object);
    }
}
