/*
 * Switch listener that passes the button and its new checked state to the fragment's
 * onPushNotificationsToggled; Android calls it on each checked change, including changes made by
 * setChecked in code.
 */
package com.brivivel.android.app.fragments.settings;

import android.widget.CompoundButton;

final class NotificationSettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final NotificationSettingsFragment fragment;

    private NotificationSettingsCheckedListener(NotificationSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static CompoundButton.OnCheckedChangeListener create(NotificationSettingsFragment fragment) {
        return new NotificationSettingsCheckedListener(fragment);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.onPushNotificationsToggled(buttonView, isChecked);
    }

}
