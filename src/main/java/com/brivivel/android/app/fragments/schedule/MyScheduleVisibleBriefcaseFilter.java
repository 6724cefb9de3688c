package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.briefcase.ScheduleBriefcase;

/**
 * Keeps schedule briefcases that are not hidden; stateless, so one instance is shared.
 */
final class MyScheduleVisibleBriefcaseFilter implements rx.functions.Func1 {
    /**
     * There are no fields, so one shared instance serves every stream.
     */
    private static final MyScheduleVisibleBriefcaseFilter INSTANCE = new MyScheduleVisibleBriefcaseFilter();

    private MyScheduleVisibleBriefcaseFilter() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        // A non-ScheduleBriefcase item throws ClassCastException here.
        return MyScheduleFragment.isNotHidden((ScheduleBriefcase) obj);
    }
}
