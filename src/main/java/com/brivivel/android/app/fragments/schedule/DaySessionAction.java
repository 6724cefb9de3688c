package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.model.features.items.Session;

/**
 * Keeps the sessions the user saved under the captured schedule feature.
 */
final class DaySessionAction implements rx.functions.Func1 {
    private final PersonalSchedulesResponse response;
    private final String featureId;

    private DaySessionAction(PersonalSchedulesResponse response, String featureId) {
        this.response = response;
        this.featureId = featureId;
    }

    public static rx.functions.Func1 a(PersonalSchedulesResponse response, String featureId) {
        return new DaySessionAction(response, featureId);
    }

    @Override
    public Object call(Object obj) {
        return DayFragment.isSavedSession(response, featureId, (Session) obj);
    }
}
