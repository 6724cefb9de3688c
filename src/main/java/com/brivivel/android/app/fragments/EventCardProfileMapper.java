/*
 * Stateless shared Func1 that maps each Profile to the static EventCardFragment.hasProfile result.
 * The single instance is created in the static initializer.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.profile.Profile;

final class EventCardProfileMapper implements rx.functions.Func1 {
    private static final EventCardProfileMapper instance;

    @Override
    public final Object call(Object value) {
        return EventCardFragment.hasProfile((Profile) value);
    }

    private EventCardProfileMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    static {
        instance = new EventCardProfileMapper();
    }
}
