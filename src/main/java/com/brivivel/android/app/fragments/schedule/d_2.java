package com.brivivel.android.app.fragments.schedule;

/**
 * Hands each (personalized, sessions) pair to the DayFragment for display.
 */
final class d_2 implements rx.functions.Action1 {
    private final DayFragment fragment;

    private d_2(DayFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 a(DayFragment fragment) {
        return new d_2(fragment);
    }

    @Override
    public void call(Object obj) {
        fragment._lambda$onViewCreated$7((android.support.v4.util.Pair) obj);
    }
}
