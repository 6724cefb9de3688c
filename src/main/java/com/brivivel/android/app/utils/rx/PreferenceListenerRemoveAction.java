/*
 * An Action0 that pairs a SharedPreferences object with a change listener; calling it hands both
 * to RxUtils._lambda$null$22. Both references are stored exactly as given to create.
 */
package com.brivivel.android.app.utils.rx;

import android.content.SharedPreferences;

import rx.functions.Action0;

final class PreferenceListenerRemoveAction implements Action0 {
    private final SharedPreferences preferences;
    /**
     * This is the same listener reference passed to create, not a copy, so the helper receives
     * that exact instance.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener listener;

    private PreferenceListenerRemoveAction(SharedPreferences preferences, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.preferences = preferences;
        this.listener = listener;
    }

    public static Action0 create(final SharedPreferences preferences, final SharedPreferences.OnSharedPreferenceChangeListener listener) {
        return new PreferenceListenerRemoveAction(preferences, listener);
    }

    @Override
    public void call() {
        RxUtils._lambda$null$22(preferences, listener);
    }
}
