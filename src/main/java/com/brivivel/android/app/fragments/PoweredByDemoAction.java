/*
 * Accepts a raw rx.Notification, the Rx wrapper for a value, error or completion event, and passes
 * it unchanged to the fragment's hideProgress. The type parameter is left raw, so no payload type
 * is checked here.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action1;

/**
 * Forwards the emitted rx.Notification value to hideProgress.
 */
final class PoweredByDemoAction implements Action1<rx.Notification> {

    private final PoweredByBrivivelFragment fragment;

    private PoweredByDemoAction(PoweredByBrivivelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(rx.Notification connectable) {
        fragment.hideProgress(connectable);
    }

    public static Action1<rx.Notification> create(PoweredByBrivivelFragment fragment) {
        return new PoweredByDemoAction(fragment);
    }

}
