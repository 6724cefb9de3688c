/*
 * Argument-less callback that calls the fragment's hideProgressAfterSe each time the Rx pipeline
 * it is attached to invokes it.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Action0;

final class EventBadgeSeCompleteAction implements Action0 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeSeCompleteAction(EventBadgeSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action0 create(EventBadgeSettingsFragment fragment) {
        return new EventBadgeSeCompleteAction(fragment);
    }

    @Override
    public void call() {
        fragment.hideProgressAfterSe();
    }

}
