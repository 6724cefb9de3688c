/*
 * Action1 that casts each emission to AppStageConfig and delivers it to onFeatureConfigLoaded on
 * the captured PagerFragment; an emission of any other type throws ClassCastException here.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.config.AppStageConfig;

final class PagerConfigCallback implements rx.functions.Action1 {

    private final PagerFragment fragment;

    private PagerConfigCallback(PagerFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(PagerFragment fragment) {
        return new PagerConfigCallback(fragment);
    }

    @Override
    public void call(Object config) {
        fragment.onFeatureConfigLoaded((AppStageConfig) config);
    }
}
