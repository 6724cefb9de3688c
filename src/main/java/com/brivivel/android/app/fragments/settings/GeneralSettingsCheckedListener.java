/*
 * Switch listener that passes the toggled button and its new checked state to the fragment's
 * onPrivateMessagesToggled; Android calls it on each checked change, including changes made by
 * setChecked in code.
 */
package com.brivivel.android.app.fragments.settings;

import android.widget.CompoundButton;

final class GeneralSettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final GeneralSettingsFragment fragment;

    private GeneralSettingsCheckedListener(GeneralSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static CompoundButton.OnCheckedChangeListener create(GeneralSettingsFragment fragment) {
        return new GeneralSettingsCheckedListener(fragment);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.onPrivateMessagesToggled(buttonView, isChecked);
    }

}
