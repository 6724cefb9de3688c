/*
 * Stateless Func2 with one shared instance that packs a twitter4j Status and a HubSettings into a
 * new android.util.Pair. Status is the first element and HubSettings the second, so both travel as
 * one value.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.requestademo.HubSettings;

import twitter4j.Status;

final class TweetStatusSettingsPairer implements rx.functions.Func2 {

    private static final TweetStatusSettingsPairer INSTANCE = new TweetStatusSettingsPairer();

    private TweetStatusSettingsPairer() {
    }

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object status, Object settings) {
        return android.util.Pair.create((Status) status, (HubSettings) settings);
    }
}
