package com.brivivel.android.app.fragments.profiles;

/**
 * Maps a Boolean through the fragment during creation.
 */
final class OnCreateBooleanFunction implements rx.c.e_2 {

    private final AttendeeProfileFragment fragment;

    private OnCreateBooleanFunction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.e_2 create(AttendeeProfileFragment fragment) {
        return new OnCreateBooleanFunction(fragment);
    }

    @Override
    public Object call(Object it) {
        // A null Boolean passes the cast unchanged.
        return fragment._lambda$onCreate$6((Boolean) it);
    }
}
