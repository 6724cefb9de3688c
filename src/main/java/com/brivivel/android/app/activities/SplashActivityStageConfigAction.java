/*
 * RxJava Action1 bound to one SplashActivity. It casts each item to AppStageConfig and passes it
 * to the activity's initDemoHub; an item of another type throws ClassCastException.
 */
package com.brivivel.android.app.activities;

import com.brivivel.android.app.model.config.AppStageConfig;

final class SplashActivityStageConfigAction implements rx.functions.Action1 {
    private final SplashActivity activity;

    private SplashActivityStageConfigAction(SplashActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(SplashActivity activity) {
        return new SplashActivityStageConfigAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.initDemoHub((AppStageConfig)o);
    }
}
