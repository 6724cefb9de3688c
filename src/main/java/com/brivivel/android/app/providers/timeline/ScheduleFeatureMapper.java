/*
 * Stateless Func1 adapter that casts its argument to ScheduleFeature and returns
 * TimeLineAgregator._lambda$null$16 for it; the class keeps no state, so one instance is shared.
 */
package com.brivivel.android.app.providers.timeline;

import com.brivivel.android.app.model.features.guide.ScheduleFeature;

import rx.functions.Func1;

final class ScheduleFeatureMapper implements Func1 {
    private static final ScheduleFeatureMapper instance = new ScheduleFeatureMapper();

    private ScheduleFeatureMapper() {}

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object scheduleFeature) {
        return TimeLineAgregator._lambda$null$16((ScheduleFeature) scheduleFeature);
    }
}
