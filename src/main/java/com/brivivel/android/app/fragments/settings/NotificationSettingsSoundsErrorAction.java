/*
 * One shared, stateless error callback that hands each Throwable to the static
 * NotificationSettingsFragment.logDisableSoundsError; it holds no fragment instance.
 */
package com.brivivel.android.app.fragments.settings;


final class NotificationSettingsSoundsErrorAction implements rx.functions.Action1 {
    private static final NotificationSettingsSoundsErrorAction INSTANCE = new NotificationSettingsSoundsErrorAction();

    private NotificationSettingsSoundsErrorAction() {}

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        NotificationSettingsFragment.logDisableSoundsError((Throwable)value);
    }
}
