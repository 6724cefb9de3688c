/*
 * Maps each emitted item through _lambda$newMessagesCounter$29 on the LeftMenuFragment captured at
 * creation. This turns rx.Notification values, which wrap a next, error or completion signal, into
 * whatever that method returns.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class LeftMenuMessagesCounterFunction implements rx.functions.Func1 {

    private final LeftMenuFragment fragment;

    private LeftMenuMessagesCounterFunction(LeftMenuFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(LeftMenuFragment fragment) {
        return new LeftMenuMessagesCounterFunction(fragment);
    }

    @Override
    public Object call(Object o) {
        // The input must be an rx.Notification or the cast throws.
        return fragment._lambda$newMessagesCounter$29((rx.Notification) o);
    }
}
