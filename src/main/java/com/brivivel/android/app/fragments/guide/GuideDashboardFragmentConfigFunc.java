/*
 * Adapts GuideDashboardFragment.buildFeatureList to the RxJava Func1 interface, so an
 * AppStageConfig emitted by a stream becomes that fragment's feature list.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.config.AppStageConfig;

import rx.functions.Func1;

final class GuideDashboardFragmentConfigFunc implements Func1 {

    private final GuideDashboardFragment fragment;

    private GuideDashboardFragmentConfigFunc(GuideDashboardFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(GuideDashboardFragment fragment) {
        return new GuideDashboardFragmentConfigFunc(fragment);
    }

    @Override
    public Object call(Object appStageConfig) {
        // The raw Object input is cast, so any value that is not an AppStageConfig fails here with
        // ClassCastException.
        return fragment.buildFeatureList((AppStageConfig) appStageConfig);
    }
}
