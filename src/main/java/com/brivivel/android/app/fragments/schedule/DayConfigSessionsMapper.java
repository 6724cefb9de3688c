package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.config.AppStageConfig;

/**
 * Builds a day's session list for each config, with the feature and day ids captured when the
 * view was created.
 */
final class DayConfigSessionsMapper implements rx.functions.Func1 {
    private final DayFragment fragment;
    private final String featureId;
    private final String dayId;

    private DayConfigSessionsMapper(DayFragment fragment, String featureId, String dayId) {
        this.fragment = fragment;
        this.featureId = featureId;
        this.dayId = dayId;
    }

    /**
     * Raw Func1; call() casts each item to AppStageConfig, so any other element type fails with
     * ClassCastException.
     */
    public static rx.functions.Func1 create(DayFragment fragment, String featureId, String dayId) {
        return new DayConfigSessionsMapper(fragment, featureId, dayId);
    }

    @Override
    public Object call(Object obj) {
        // The ids are the ones captured at creation, not the fragment's current fields.
        return fragment.daySessionsFromConfig(featureId, dayId, (AppStageConfig) obj);
    }
}
