/*
 * Argument-less callback that calls the fragment's hideProgressAfterEdit whenever the Rx pipeline
 * it is attached to invokes it; it keeps no state of its own.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Action0;

final class EventBadgeEditProfileAction implements Action0 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeEditProfileAction(EventBadgeSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action0 create(EventBadgeSettingsFragment fragment) {
        return new EventBadgeEditProfileAction(fragment);
    }

    @Override
    public void call() {
        fragment.hideProgressAfterEdit();
    }

}
