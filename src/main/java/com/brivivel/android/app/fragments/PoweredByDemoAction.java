package com.brivivel.android.app.fragments;

import rx.functions.Action1;

/**
 * Forwards the emitted rx.a_2 value to onRequestADemoStarted.
 */
final class PoweredByDemoAction implements Action1<rx.a_2> {

    private final PoweredByBrivivelFragment fragment;

    private PoweredByDemoAction(PoweredByBrivivelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(rx.a_2 connectable) {
        fragment.onRequestADemoStarted(connectable);
    }

    /**
     * A new instance per call, keeping a strong reference to the fragment.
     */
    public static Action1<rx.a_2> create(PoweredByBrivivelFragment fragment) {
        return new PoweredByDemoAction(fragment);
    }

}
