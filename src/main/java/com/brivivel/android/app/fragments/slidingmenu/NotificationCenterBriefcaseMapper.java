/*
 * Func1 that holds a BriefcaseHelper from creation and, for each emitted Profile, returns
 * NotificationCenterFragment.loadBriefcase(helper, profile). Every emission uses the same helper,
 * and the mapper keeps no other state.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.persistance.BriefcaseHelper;


final /* synthetic */ class NotificationCenterBriefcaseMapper implements rx.functions.Func1 {
    private final BriefcaseHelper helper;

    private NotificationCenterBriefcaseMapper(BriefcaseHelper briefcaseHelper) {
        this.helper = briefcaseHelper;
    }

    public static rx.functions.Func1 create(BriefcaseHelper briefcaseHelper) {
        return new NotificationCenterBriefcaseMapper(briefcaseHelper);
    }

    @Override
    public Object call(Object obj) {
        return NotificationCenterFragment.loadBriefcase(this.helper, (Profile) obj);
    }
}
