/*
 * A stateless Func1 shared through one static instance: it casts each item to AppStageConfig and
 * returns SplashActivity.toSettings for it, mapping a config to whatever that method builds.
 */
package com.brivivel.android.app.activities;

import com.brivivel.android.app.model.config.AppStageConfig;

final class SplashActivityStageConfigFunc implements rx.functions.Func1 {
    private static final SplashActivityStageConfigFunc INSTANCE = new SplashActivityStageConfigFunc();

    private SplashActivityStageConfigFunc() {
        // empty
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return SplashActivity.toSettings((AppStageConfig)o);
    }
}
