/*
 * Rx error callback that casts the failure to Throwable and hands it to the fragment's
 * onEditProfileError, so handling of this error stays inside the fragment.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Action1;

final class EventBadgeEditProfileErrorAction implements Action1 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeEditProfileErrorAction(EventBadgeSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(EventBadgeSettingsFragment fragment) {
        return new EventBadgeEditProfileErrorAction(fragment);
    }

    @Override
    public void call(Object e) {
        fragment.onEditProfileError((Throwable) e);
    }

}
