/*
 * Shared stateless function that casts each item to Profile and returns the result of
 * NotificationSettingsFragment.isProfileSet; a non-Profile item throws ClassCastException.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func1;

final class NotificationSettingsProfileFunc implements Func1 {
    private static final NotificationSettingsProfileFunc INSTANCE = new NotificationSettingsProfileFunc();

    private NotificationSettingsProfileFunc() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return NotificationSettingsFragment.isProfileSet((Profile) o);
    }

}
