package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.briefcase.ScheduleBriefcase;

/**
 * Takes the session id of a schedule briefcase; stateless, so one instance is shared.
 */
final class MyScheduleBriefcaseItemIdMapper implements rx.functions.Func1 {
    /**
     * There are no fields, so one shared instance serves every stream.
     */
    private static final MyScheduleBriefcaseItemIdMapper INSTANCE = new MyScheduleBriefcaseItemIdMapper();

    private MyScheduleBriefcaseItemIdMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        // A non-ScheduleBriefcase item throws ClassCastException here.
        return MyScheduleFragment.itemIdOf((ScheduleBriefcase) obj);
    }
}
