package com.brivivel.android.app.fragments.profiles;

import java.util.List;

/**
 * Stateless, so one shared instance serves every subscription.
 */
final class OnViewCreatedListMapper implements rx.c.e_2 {

    private static final OnViewCreatedListMapper INSTANCE = new OnViewCreatedListMapper();

    private OnViewCreatedListMapper() { }

    public static rx.c.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object it) {
        // Static target needs no fragment; a non-List input fails the cast.
        return AttendeeProfileFragment._lambda$onViewCreated$24((List) it);
    }
}
