/*
 * Lets an Rx subscription deliver its values to one DayFragment: each call casts the value to a
 * support Pair and passes it to showSessions on that fragment.
 */
package com.brivivel.android.app.fragments.schedule;

/**
 * Hands each (personalized, sessions) pair to the DayFragment for display.
 */
final class DaySessionsPairConsumer implements rx.functions.Action1 {
    private final DayFragment fragment;

    private DaySessionsPairConsumer(DayFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(DayFragment fragment) {
        return new DaySessionsPairConsumer(fragment);
    }

    @Override
    public void call(Object obj) {
        // A value that is not a Pair fails here with a ClassCastException.
        fragment.showSessions((android.support.v4.util.Pair) obj);
    }
}
