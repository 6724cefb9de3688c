package com.brivivel.android.app.fragments.profiles;

/**
 * Delivers each rx.a_2 result to the fragment while holding it strongly.
 */
final class OnViewCreatedResultAction implements rx.c.b_2 {

    private final AttendeeProfileFragment fragment;

    private OnViewCreatedResultAction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2 create(AttendeeProfileFragment fragment) {
        return new OnViewCreatedResultAction(fragment);
    }

    @Override
    public void call(Object it) {
        // Non-rx.a_2 input fails the cast with ClassCastException.
        fragment._lambda$onViewCreated$32((rx.a_2) it);
    }
}
