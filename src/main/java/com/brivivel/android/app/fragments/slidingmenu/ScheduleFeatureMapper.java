/*
 * Func1 holding one PersonalSchedulesResponse: each emitted item is cast to Feature and passed,
 * together with that response, to LeftMenuFragment.mapScheduleFeature, whose result goes
 * downstream.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;

final class ScheduleFeatureMapper implements rx.functions.Func1 {

    /**
     * Fixed at creation, so every feature is paired with this same response.
     */
    private final PersonalSchedulesResponse response;

    private ScheduleFeatureMapper(PersonalSchedulesResponse response) {
        this.response = response;
    }

    public static rx.functions.Func1 create(PersonalSchedulesResponse response) {
        return new ScheduleFeatureMapper(response);
    }

    @Override
    public Object call(Object feature) {
        return LeftMenuFragment.mapScheduleFeature(response, (Feature) feature);
    }
}
