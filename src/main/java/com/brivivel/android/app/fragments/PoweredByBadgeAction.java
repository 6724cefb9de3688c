/*
 * Holds a PoweredByBrivivelFragment reference and forwards emitted Badge values to its
 * fillFromBadge. Create builds a separate instance for every fragment and returns it as the
 * Action1 interface.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.profile.Badge;

import rx.functions.Action1;

/**
 * Shows each emitted badge on the PoweredByBrivivelFragment.
 */
final class PoweredByBadgeAction implements Action1<Badge> {

    private final PoweredByBrivivelFragment fragment;

    private PoweredByBadgeAction(PoweredByBrivivelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Badge badge) {
        fragment.fillFromBadge(badge);
    }

    public static Action1<Badge> create(PoweredByBrivivelFragment fragment) {
        return new PoweredByBadgeAction(fragment);
    }

}
