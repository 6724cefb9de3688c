/*
 * Exposes GuideDashboardListFragment.showHeader as an RxJava Action1, forwarding each emitted
 * AppStageConfig to the list fragment held since creation.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.config.AppStageConfig;

import rx.functions.Action1;

final class GuideDashboardListFragmentConfigAction implements Action1 {

    private final GuideDashboardListFragment fragment;

    private GuideDashboardListFragmentConfigAction(GuideDashboardListFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(GuideDashboardListFragment fragment) {
        return new GuideDashboardListFragmentConfigAction(fragment);
    }

    @Override
    public void call(Object appStageConfig) {
        // Input that is not an AppStageConfig fails the cast with ClassCastException.
        fragment.showHeader((AppStageConfig) appStageConfig);
    }
}
