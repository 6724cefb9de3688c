/*
 * Func2 with no state, shared as one instance, that joins a List and a HubSettings into an
 * android.util.Pair with the list first.
 */
package com.brivivel.android.app.utils;

import android.util.Pair;

import com.brivivel.android.app.model.requestademo.HubSettings;

import java.util.List;

import rx.functions.Func2;

final class ListHubSettingsPair implements Func2 {

    private final static ListHubSettingsPair instance = new ListHubSettingsPair();

    private ListHubSettingsPair() {}

    public static Func2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object list, Object hubSettings) {
        // Wrong argument types throw ClassCastException here, while nulls pass through into the
        // Pair.
        return Pair.create((List) list, (HubSettings) hubSettings);
    }
}
