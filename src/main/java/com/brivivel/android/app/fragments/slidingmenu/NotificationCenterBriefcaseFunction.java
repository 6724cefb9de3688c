/*
 * Maps each emitted List through NotificationCenterFragment.syncBriefcase, using the
 * BriefcaseHelper captured at creation. This lets a briefcase sync run as a step of an Rx chain,
 * with its return value flowing downstream.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.persistance.BriefcaseHelper;

import java.util.List;

final class NotificationCenterBriefcaseFunction implements rx.functions.Func1 {

    private final BriefcaseHelper briefcaseHelper;

    private NotificationCenterBriefcaseFunction(BriefcaseHelper briefcaseHelper) {
        this.briefcaseHelper = briefcaseHelper;
    }

    public static rx.functions.Func1 create(BriefcaseHelper briefcaseHelper) {
        return new NotificationCenterBriefcaseFunction(briefcaseHelper);
    }

    @Override
    public Object call(Object o) {
        return NotificationCenterFragment.syncBriefcase(briefcaseHelper, (List) o);
    }
}
