package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;

/**
 * Captures one PersonalSchedulesResponse so every Feature emitted afterwards is mapped against
 * that same response.
 */
final class ScheduleFeatureMapper implements rx.c.e_2 {

    private final PersonalSchedulesResponse response;

    private ScheduleFeatureMapper(PersonalSchedulesResponse response) {
        this.response = response;
    }

    public static rx.c.e_2 create(PersonalSchedulesResponse response) {
        return new ScheduleFeatureMapper(response);
    }

    @Override
    public Object call(Object feature) {
        return LeftMenuFragment.mapScheduleFeature(response, (Feature) feature);
    }
}
