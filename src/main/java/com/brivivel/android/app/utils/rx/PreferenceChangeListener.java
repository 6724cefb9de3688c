/*
 * A SharedPreferences change listener tied to one Rx Subscriber: each change callback forwards the
 * subscriber, the preferences object and the changed key to RxUtils._lambda$null$21.
 */
package com.brivivel.android.app.utils.rx;

import android.content.SharedPreferences;

import rx.Subscriber;

final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final Subscriber subscriber;

    private PreferenceChangeListener(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static SharedPreferences.OnSharedPreferenceChangeListener create(final Subscriber subscriber) {
        return new PreferenceChangeListener(subscriber);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // The key names the preference that changed, as supplied by the SharedPreferences
        // callback.
        RxUtils._lambda$null$21(subscriber, preferences, key);
    }

}
