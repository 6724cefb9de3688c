package com.brivivel.android.app.fragments.schedule;

import java.util.List;

/**
 * Reduces a briefcase list to the ids of the visible saved sessions; stateless, so one instance
 * is shared.
 */
final class l implements rx.functions.Func1 {
    private static final l INSTANCE = new l();

    private l() {
    }

    public static rx.functions.Func1 a() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return MyScheduleFragment._lambda$onViewCreated$3((List) obj);
    }
}
