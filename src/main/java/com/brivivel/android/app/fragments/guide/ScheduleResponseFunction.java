/*
 * Func1 that binds one PersonalSchedulesResponse. Each emitted ScheduleFeature is passed, together
 * with that response, to BaseDetailsFragment._lambda$null$12, and that call's return value is
 * emitted instead.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;

final class ScheduleResponseFunction implements rx.functions.Func1 {
    /**
     * Set at creation and reused for every feature the function is applied to.
     */
    private final PersonalSchedulesResponse response;

    private ScheduleResponseFunction(PersonalSchedulesResponse response) {
        this.response = response;
    }

    public static rx.functions.Func1 of(PersonalSchedulesResponse response) {
        return new ScheduleResponseFunction(response);
    }

    @Override
    public Object call(Object o) {
        return BaseDetailsFragment._lambda$null$12(response, (ScheduleFeature) o);
    }
}
