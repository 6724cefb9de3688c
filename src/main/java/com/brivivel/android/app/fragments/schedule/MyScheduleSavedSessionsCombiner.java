package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.config.AppStageConfig;

import java.util.Set;

/**
 * Combines the saved session ids with the config into the saved sessions of one schedule feature.
 */
final class MyScheduleSavedSessionsCombiner implements rx.functions.Func2 {
    /**
     * The featureId is captured once, so every combination is scoped to the same schedule feature.
     */
    private final String featureId;

    private MyScheduleSavedSessionsCombiner(String featureId) {
        this.featureId = featureId;
    }

    public static rx.functions.Func2 create(String featureId) {
        return new MyScheduleSavedSessionsCombiner(featureId);
    }

    @Override
    public Object call(Object ids, Object config) {
        return MyScheduleFragment.savedSessionsFromConfig(featureId, (Set) ids, (AppStageConfig) config);
    }
}
