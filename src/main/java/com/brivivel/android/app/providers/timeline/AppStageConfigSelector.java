/*
 * Stateless Func1 adapter that casts its argument to AppStageConfig and returns
 * TimeLineAgregator._lambda$null$20 for it, which is a different delegate from
 * AppStageConfigMapper's despite the same input type.
 */
package com.brivivel.android.app.providers.timeline;

import com.brivivel.android.app.model.config.AppStageConfig;

import rx.functions.Func1;

final class AppStageConfigSelector implements Func1 {
    private static final AppStageConfigSelector instance = new AppStageConfigSelector();

    private AppStageConfigSelector() {}

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object appStageConfig) {
        return TimeLineAgregator._lambda$null$20((AppStageConfig) appStageConfig);
    }
}
