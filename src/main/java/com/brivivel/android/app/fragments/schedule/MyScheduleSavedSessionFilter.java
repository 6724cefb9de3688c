/*
 * Wraps MyScheduleFragment.isSavedSession as an Rx Func1 bound to one id set, so each session
 * passed in is checked against that set.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.items.Session;

import java.util.Set;

/**
 * Keeps the sessions whose id is in the captured set.
 */
final class MyScheduleSavedSessionFilter implements rx.functions.Func1 {
    /**
     * Held by reference, so later changes to the set show in later calls.
     */
    private final Set sessionIds;

    private MyScheduleSavedSessionFilter(Set sessionIds) {
        this.sessionIds = sessionIds;
    }

    public static rx.functions.Func1 create(Set sessionIds) {
        return new MyScheduleSavedSessionFilter(sessionIds);
    }

    @Override
    public Object call(Object obj) {
        return MyScheduleFragment.isSavedSession(sessionIds, (Session) obj);
    }
}
