package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.briefcase.ScheduleBriefcase;

/**
 * Takes the session id of a schedule briefcase; stateless, so one instance is shared.
 */
final class r implements rx.functions.Func1 {
    private static final r INSTANCE = new r();

    private r() {
    }

    public static rx.functions.Func1 a() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return MyScheduleFragment._lambda$null$2((ScheduleBriefcase) obj);
    }
}
