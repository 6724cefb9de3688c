/*
 * Func1 that binds a Speaker, a ScheduleFeature and a PersonalSchedulesResponse. It maps each
 * emitted Session through BaseDetailsFragment._lambda$null$14, using all three bound values plus
 * that session.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;

final class SpeakerSessionFunction implements rx.functions.Func1 {
    private final Speaker speaker;
    /**
     * Fixed per instance, so one instance serves every session of a single feature. A different
     * feature needs a new instance from of.
     */
    private final ScheduleFeature feature;
    private final PersonalSchedulesResponse response;

    private SpeakerSessionFunction(Speaker speaker, ScheduleFeature feature, PersonalSchedulesResponse response) {
        this.speaker = speaker;
        this.feature = feature;
        this.response = response;
    }

    public static rx.functions.Func1 of(Speaker speaker, ScheduleFeature feature, PersonalSchedulesResponse response) {
        return new SpeakerSessionFunction(speaker, feature, response);
    }

    @Override
    public Object call(Object o) {
        // The received object must be a Session, or the cast throws ClassCastException.
        return BaseDetailsFragment._lambda$null$14(speaker, feature, response, (Session) o);
    }
}
