/*
 * Switch listener that passes the button and its new checked state to the fragment's
 * onSoundsToggled; it differs from NotificationSettingsCheckedListener only in which fragment
 * handler it calls.
 */
package com.brivivel.android.app.fragments.settings;

import android.widget.CompoundButton;

final class NotificationSettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final NotificationSettingsFragment fragment;

    private NotificationSettingsToggleListener(NotificationSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static CompoundButton.OnCheckedChangeListener create(NotificationSettingsFragment fragment) {
        return new NotificationSettingsToggleListener(fragment);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.onSoundsToggled(buttonView, isChecked);
    }

}
