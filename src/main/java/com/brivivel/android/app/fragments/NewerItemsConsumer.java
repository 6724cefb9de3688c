package com.brivivel.android.app.fragments;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Hands the emitted value to the fragment, which takes it as an rx.a_2 while loading newer items.
 */
final class NewerItemsConsumer implements rx.c.b_2 {
    private final TimeLineFragment fragment;

    private NewerItemsConsumer(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2 of(TimeLineFragment fragment) {
        return new NewerItemsConsumer(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object subscription) {
        // The cast throws ClassCastException unless the value is an rx.a_2.
        fragment._lambda$loadNewer$22((rx.a_2) subscription);
    }
}
