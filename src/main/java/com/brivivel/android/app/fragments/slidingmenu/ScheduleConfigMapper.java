/*
 * Func1 holding one AppStageConfig: each emitted item is cast to PersonalSchedulesResponse and
 * passed, together with that config, to LeftMenuFragment.mapScheduleConfig.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;

final class ScheduleConfigMapper implements rx.functions.Func1 {

    /**
     * Fixed at creation, so every response is mapped against this same config.
     */
    private final AppStageConfig config;

    private ScheduleConfigMapper(AppStageConfig config) {
        this.config = config;
    }

    public static rx.functions.Func1 create(AppStageConfig config) {
        return new ScheduleConfigMapper(config);
    }

    @Override
    public Object call(Object response) {
        return LeftMenuFragment.mapScheduleConfig(config, (PersonalSchedulesResponse) response);
    }
}
