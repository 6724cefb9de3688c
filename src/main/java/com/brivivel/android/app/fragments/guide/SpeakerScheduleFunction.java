/*
 * Func1 that captures a Speaker and a PersonalSchedulesResponse. Each ScheduleFeature it receives
 * is passed with both to BaseDetailsFragment._lambda$null$15, and the function returns that call's
 * result.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Speaker;

final class SpeakerScheduleFunction implements rx.functions.Func1 {
    private final Speaker speaker;
    private final PersonalSchedulesResponse response;

    private SpeakerScheduleFunction(Speaker speaker, PersonalSchedulesResponse response) {
        this.speaker = speaker;
        this.response = response;
    }

    public static rx.functions.Func1 of(Speaker speaker, PersonalSchedulesResponse response) {
        return new SpeakerScheduleFunction(speaker, response);
    }

    @Override
    public Object call(Object o) {
        // The arguments go in the order speaker, response, feature. The emitted object must be a
        // ScheduleFeature, or the cast throws ClassCastException.
        return BaseDetailsFragment._lambda$null$15(speaker, response, (ScheduleFeature) o);
    }
}
