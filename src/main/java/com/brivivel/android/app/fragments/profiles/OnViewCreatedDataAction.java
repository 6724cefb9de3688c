package com.brivivel.android.app.fragments.profiles;

/**
 * Binds the fragment so its handler can receive each emitted rx.a_2 value.
 */
final class OnViewCreatedDataAction implements rx.c.b_2 {

    private final AttendeeProfileFragment fragment;

    private OnViewCreatedDataAction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2 create(AttendeeProfileFragment fragment) {
        return new OnViewCreatedDataAction(fragment);
    }

    @Override
    public void call(Object it) {
        // A value that is not an rx.a_2 fails the cast with ClassCastException.
        fragment._lambda$onViewCreated$23((rx.a_2) it);
    }
}
