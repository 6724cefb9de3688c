/*
 * Parameterless Action0 that calls hideProgressAfterMe on the captured EventBadgeSettingsFragment.
 * It fits any Rx hook that takes an Action0.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Action0;

final class EventBadgeSettingsMeCompleteAction implements Action0 {

    private final EventBadgeSettingsFragment fragment;

    private EventBadgeSettingsMeCompleteAction(EventBadgeSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action0 create(EventBadgeSettingsFragment fragment) {
        return new EventBadgeSettingsMeCompleteAction(fragment);
    }

    @Override final public void call() {
        fragment.hideProgressAfterMe();
    }
}
