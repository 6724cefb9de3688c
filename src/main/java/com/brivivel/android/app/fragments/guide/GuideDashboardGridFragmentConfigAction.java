/*
 * Turns GuideDashboardGridFragment.showFeatures into an RxJava Action1, so each emitted
 * AppStageConfig goes to the grid fragment this instance was created for.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.config.AppStageConfig;

import rx.functions.Action1;

final class GuideDashboardGridFragmentConfigAction implements Action1 {

    private final GuideDashboardGridFragment fragment;

    private GuideDashboardGridFragmentConfigAction(GuideDashboardGridFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(GuideDashboardGridFragment fragment) {
        return new GuideDashboardGridFragmentConfigAction(fragment);
    }

    @Override
    public void call(Object appStageConfig) {
        // The cast throws ClassCastException for anything that is not an AppStageConfig.
        fragment.showFeatures((AppStageConfig) appStageConfig);
    }
}
