/*
 * Rx Func1 that holds one ScheduleFeature from creation. For each emission it casts the value to
 * PersonalSchedulesResponse and returns AddTagFragment.mapSchedule's result for that feature and
 * response.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;

import rx.functions.Func1;

final class AddTagScheduleMapper implements Func1 {
    private final ScheduleFeature feature;

    private AddTagScheduleMapper(ScheduleFeature feature) {
        this.feature = feature;
    }

    public static Func1 create(ScheduleFeature feature) {
        return new AddTagScheduleMapper(feature);
    }

    @Override
    public Object call(Object o) {
        return AddTagFragment.mapSchedule(feature, (PersonalSchedulesResponse) o);
    }
}
