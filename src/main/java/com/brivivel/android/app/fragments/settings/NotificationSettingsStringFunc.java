package com.brivivel.android.app.fragments.settings;


/**
 * Adapts a fragment method to the rx.functions.Func1 single-argument interface. Each call forwards the
 * value, cast to String, to the fragment.
 */
final class NotificationSettingsStringFunc implements rx.functions.Func1 {
    private final NotificationSettingsFragment fragment;

    private NotificationSettingsStringFunc(NotificationSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(NotificationSettingsFragment fragment) {
        return new NotificationSettingsStringFunc(fragment);
    }

    @Override
    public Object call(Object value) {
        // A non-String value fails here with ClassCastException before the fragment is reached.
        return fragment.updateProfileAfterSounds((String) value);
    }
}
