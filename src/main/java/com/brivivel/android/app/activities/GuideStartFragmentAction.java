/*
 * Adapts GuideActivity.applyStartConfig to an RxJava Action1, so each AppStageConfig delivered to
 * a subscriber built with this action goes straight to the activity.
 */
package com.brivivel.android.app.activities;

import com.brivivel.android.app.model.config.AppStageConfig;

import rx.functions.Action1;

final class GuideStartFragmentAction implements Action1<AppStageConfig> {
    private final GuideActivity activity;

    private GuideStartFragmentAction(GuideActivity activity) {
        this.activity = activity;
    }

    public static Action1<AppStageConfig> create(GuideActivity activity) {
        return new GuideStartFragmentAction(activity);
    }

    @Override
    public void call(AppStageConfig config) {
        activity.applyStartConfig(config);
    }
}
