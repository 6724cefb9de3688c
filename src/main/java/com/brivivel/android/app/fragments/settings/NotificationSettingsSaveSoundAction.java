/*
 * An Action1 that joins a boolean fixed at creation with each emitted Profile and calls the
 * fragment's saveSoundEnabled with both, so the flag chosen when the action is built applies to
 * every later emission.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.Profile;


final class NotificationSettingsSaveSoundAction implements rx.functions.Action1 {
    private final NotificationSettingsFragment fragment;
    /**
     * For example, create(f, true) followed by call(p) runs f.saveSoundEnabled(true, p).
     */
    private final boolean enabled;

    private NotificationSettingsSaveSoundAction(NotificationSettingsFragment fragment, boolean enabled) {
        this.fragment = fragment;
        this.enabled = enabled;
    }

    public static rx.functions.Action1 create(NotificationSettingsFragment fragment, boolean enabled) {
        return new NotificationSettingsSaveSoundAction(fragment, enabled);
    }

    @Override
    public void call(Object value) {
        fragment.saveSoundEnabled(enabled, (Profile) value);
    }
}
