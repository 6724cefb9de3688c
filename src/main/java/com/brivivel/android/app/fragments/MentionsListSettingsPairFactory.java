/*
 * Stateless shared Rx two-argument function that packs a List and a HubSettings into one
 * android.util.Pair, list first, so a combining operator can emit both together.
 */
package com.brivivel.android.app.fragments;

import android.util.Pair;

import com.brivivel.android.app.model.requestademo.HubSettings;

import rx.functions.Func2;

import java.util.List;

final class MentionsListSettingsPairFactory implements Func2 {
    private static final MentionsListSettingsPairFactory INSTANCE = new MentionsListSettingsPairFactory();

    private MentionsListSettingsPairFactory() {
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object p1, Object p2) {
        return Pair.create((List) p1, (HubSettings) p2);
    }
}
