/*
 * Stateless shared Func1 that maps a Throwable to the result of the static
 * EventCardFragment.defaultFalse. getInstance always returns the single instance built at class
 * load.
 */
package com.brivivel.android.app.fragments;

final class EventCardErrorMapper implements rx.functions.Func1 {
    private static final EventCardErrorMapper instance;

    @Override
    public final Object call(Object value) {
        return EventCardFragment.defaultFalse((Throwable) value);
    }

    private EventCardErrorMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    static {
        instance = new EventCardErrorMapper();
    }
}
