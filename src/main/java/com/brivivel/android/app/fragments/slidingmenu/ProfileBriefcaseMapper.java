/*
 * Func1 bound to one BriefcaseHelper: each emitted item is cast to Profile and passed, together
 * with that helper, to LeftMenuFragment.mapProfileBriefcase, whose result is emitted downstream.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.persistance.BriefcaseHelper;

final class ProfileBriefcaseMapper implements rx.functions.Func1 {

    /**
     * Set once at creation and shared by every profile this instance maps.
     */
    private final BriefcaseHelper briefcaseHelper;

    private ProfileBriefcaseMapper(BriefcaseHelper briefcaseHelper) {
        this.briefcaseHelper = briefcaseHelper;
    }

    public static rx.functions.Func1 create(BriefcaseHelper briefcaseHelper) {
        return new ProfileBriefcaseMapper(briefcaseHelper);
    }

    @Override
    public Object call(Object profile) {
        return LeftMenuFragment.mapProfileBriefcase(briefcaseHelper, (Profile) profile);
    }
}
