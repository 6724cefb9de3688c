/*
 * Holds one fragment and passes every boxed Boolean to onDemoRequested. No unboxing happens here,
 * so a null value reaches that method as is.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action1;

/**
 * Relays each emitted Boolean to the fragment's onDemoRequested.
 */
final class PoweredByDemoToggleAction implements Action1<Boolean> {

    private final PoweredByBrivivelFragment fragment;

    private PoweredByDemoToggleAction(PoweredByBrivivelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Boolean acceptedDemo) {
        fragment.onDemoRequested(acceptedDemo);
    }

    public static Action1<Boolean> create(PoweredByBrivivelFragment fragment) {
        return new PoweredByDemoToggleAction(fragment);
    }

}
