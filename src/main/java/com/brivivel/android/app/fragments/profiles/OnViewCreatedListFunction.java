package com.brivivel.android.app.fragments.profiles;

import java.util.List;

/**
 * Stateless List mapper shared as one instance.
 */
final class OnViewCreatedListFunction implements rx.c.e_2 {

    private static final OnViewCreatedListFunction INSTANCE = new OnViewCreatedListFunction();

    private OnViewCreatedListFunction() { }

    public static rx.c.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object it) {
        // Static target needs no fragment reference.
        return AttendeeProfileFragment._lambda$onViewCreated$14((List) it);
    }
}
