/*
 * Maps each AppStageConfig through the instance method _lambda$null$9 of a FlowUtils captured at
 * creation, as an RxJava Func1.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.config.AppStageConfig;

import rx.functions.Func1;

final class StageConfigMapper implements Func1 {
    private final FlowUtils flowUtils;

    private StageConfigMapper(FlowUtils flowUtils) {
        this.flowUtils = flowUtils;
    }

    public static Func1 of(FlowUtils flowUtils) {
        return new StageConfigMapper(flowUtils);
    }

    @Override
    public Object call(Object config) {
        // A value of another type throws ClassCastException at the cast, and a null flowUtils
        // throws NullPointerException here rather than at construction.
        return flowUtils._lambda$null$9((AppStageConfig) config);
    }
}
