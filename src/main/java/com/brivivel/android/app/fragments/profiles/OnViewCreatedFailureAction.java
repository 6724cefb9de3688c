package com.brivivel.android.app.fragments.profiles;

/**
 * Routes a failure Throwable to the fragment; the reference is held for the subscription's life.
 */
final class OnViewCreatedFailureAction implements rx.c.b_2 {

    private final AttendeeProfileFragment fragment;

    private OnViewCreatedFailureAction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2 create(AttendeeProfileFragment fragment) {
        return new OnViewCreatedFailureAction(fragment);
    }

    @Override
    public void call(Object it) {
        // Any non-Throwable value throws ClassCastException before the handler runs.
        fragment._lambda$onViewCreated$29((Throwable) it);
    }
}
