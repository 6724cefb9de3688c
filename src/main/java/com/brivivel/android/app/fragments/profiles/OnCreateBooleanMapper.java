package com.brivivel.android.app.fragments.profiles;

/**
 * Another Boolean mapper bound to the fragment's own handler.
 */
final class OnCreateBooleanMapper implements rx.c.e_2 {

    private final AttendeeProfileFragment fragment;

    private OnCreateBooleanMapper(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.e_2 create(AttendeeProfileFragment fragment) {
        return new OnCreateBooleanMapper(fragment);
    }

    @Override
    public Object call(Object it) {
        // Handler result becomes the mapped emission.
        return fragment._lambda$onCreate$9((Boolean) it);
    }
}
