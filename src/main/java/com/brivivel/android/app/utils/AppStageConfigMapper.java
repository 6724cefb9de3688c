/*
 * Exposes Utils._lambda$getFeaturesWithItems$5 as a raw RxJava Func1 over AppStageConfig values,
 * shared as one stateless instance.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.config.AppStageConfig;

import rx.functions.Func1;

final class AppStageConfigMapper implements Func1 {
    private static final AppStageConfigMapper INSTANCE = new AppStageConfigMapper();

    private AppStageConfigMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object config) {
        // Any input that is not an AppStageConfig makes this cast throw ClassCastException; the
        // result is returned as is.
        return Utils._lambda$getFeaturesWithItems$5((AppStageConfig) config);
    }
}
