/*
 * Rx callback that casts each emitted item to Profile and hands it to the fragment's bindProfile;
 * it matches GeneralSettingsProfileAction but targets NotificationSettingsFragment.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Action1;

final class NotificationSettingsProfileAction implements Action1 {
    private final NotificationSettingsFragment fragment;

    private NotificationSettingsProfileAction(NotificationSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(NotificationSettingsFragment fragment) {
        return new NotificationSettingsProfileAction(fragment);
    }

    @Override
    public void call(Object t) {
        fragment.bindProfile((Profile) t);
    }
}
