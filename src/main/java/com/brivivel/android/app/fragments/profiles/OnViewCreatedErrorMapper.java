package com.brivivel.android.app.fragments.profiles;

/**
 * Stateless error mapper shared as one instance.
 */
final class OnViewCreatedErrorMapper implements rx.c.e_2 {

    private static final OnViewCreatedErrorMapper INSTANCE = new OnViewCreatedErrorMapper();

    private OnViewCreatedErrorMapper() { }

    public static rx.c.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object it) {
        // Returns the handler's result for the given Throwable unchanged.
        return AttendeeProfileFragment._lambda$onViewCreated$27((Throwable) it);
    }
}
