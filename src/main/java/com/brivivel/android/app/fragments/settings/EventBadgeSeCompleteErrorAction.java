/*
 * Rx error callback that casts the failure to Throwable and passes it to the fragment's
 * onSeCompleteError; any non-Throwable value throws ClassCastException here.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Action1;

final class EventBadgeSeCompleteErrorAction implements Action1 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeSeCompleteErrorAction(EventBadgeSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(EventBadgeSettingsFragment fragment) {
        return new EventBadgeSeCompleteErrorAction(fragment);
    }

    @Override
    public void call(Object e) {
        fragment.onSeCompleteError((Throwable) e);
    }

}
