/*
 * A stateless Func4 shared through one static instance. It casts its four inputs, in order, to
 * AppInfo.Settings, AppStageConfig, HubSettings and Boolean, and returns SplashActivity.toTriple
 * of them. The sources must arrive in that order, because a swapped pair throws
 * ClassCastException.
 */
package com.brivivel.android.app.activities;

import com.brivivel.android.app.model.AppInfo;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.requestademo.HubSettings;

final class SplashActivityTimeoutFunc implements rx.functions.Func4 {
    private static final SplashActivityTimeoutFunc INSTANCE = new SplashActivityTimeoutFunc();

    private SplashActivityTimeoutFunc() {
        // empty
    }

    public static rx.functions.Func4 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o, Object o2, Object o3, Object o4) {
        return SplashActivity.toTriple((AppInfo.Settings)o, (AppStageConfig)o2, (HubSettings)o3, (Boolean)o4);
    }
}
