/*
 * RxJava predicate over sessions that calls DayFragment.isSavedSession with the captured personal
 * schedules response, feature id and each Session. Both captured values are fixed at creation, so
 * a newer response needs a new filter. Because Func1 is raw, a non-Session element fails the cast
 * with ClassCastException.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.model.features.items.Session;

/**
 * Keeps the sessions the user saved under the captured schedule feature.
 */
final class DaySavedSessionFilter implements rx.functions.Func1 {
    private final PersonalSchedulesResponse response;
    private final String featureId;

    private DaySavedSessionFilter(PersonalSchedulesResponse response, String featureId) {
        this.response = response;
        this.featureId = featureId;
    }

    public static rx.functions.Func1 create(PersonalSchedulesResponse response, String featureId) {
        return new DaySavedSessionFilter(response, featureId);
    }

    @Override
    public Object call(Object obj) {
        return DayFragment.isSavedSession(response, featureId, (Session) obj);
    }
}
