/*
 * Emits Strings for one SharedPreferences object: each subscription passes the preferences and the
 * new subscriber to RxUtils._lambda$fromSharedPreferencesChanges$23.
 */
package com.brivivel.android.app.utils.rx;

import android.content.SharedPreferences;

import rx.Observable;
import rx.Subscriber;

final class SharedPreferencesChangesAction implements Observable.OnSubscribe<String> {
    private final SharedPreferences preferences;

    private SharedPreferencesChangesAction(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static Observable.OnSubscribe<String> create(final SharedPreferences preferences) {
        return new SharedPreferencesChangesAction(preferences);
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        // Runs per subscriber, so each subscriber gets its own call, and nothing happens until
        // subscribe.
        RxUtils._lambda$fromSharedPreferencesChanges$23(preferences, subscriber);
    }
}
