/*
 * Maps each emitted String to the result of the fragment's updateProfileAfterPush, holding the
 * NotificationSettingsFragment given to create().
 */
package com.brivivel.android.app.fragments.settings;


final class NotificationSettingsLookupFunc implements rx.functions.Func1 {
    private final NotificationSettingsFragment fragment;

    private NotificationSettingsLookupFunc(NotificationSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(NotificationSettingsFragment fragment) {
        return new NotificationSettingsLookupFunc(fragment);
    }

    @Override
    public Object call(Object value) {
        // A value that is not a String fails the cast before the fragment is called.
        return fragment.updateProfileAfterPush((String) value);
    }
}
