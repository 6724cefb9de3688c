/*
 * Stateless Func1 adapter that casts its argument to AppStageConfig and returns
 * TimeLineAgregator._lambda$null$15 for it; a single shared instance is reused by all callers.
 */
package com.brivivel.android.app.providers.timeline;

import com.brivivel.android.app.model.config.AppStageConfig;

import rx.functions.Func1;

final class AppStageConfigMapper implements Func1 {
    private static final AppStageConfigMapper instance = new AppStageConfigMapper();

    private AppStageConfigMapper() {}

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object appStageConfig) {
        return TimeLineAgregator._lambda$null$15((AppStageConfig) appStageConfig);
    }
}
