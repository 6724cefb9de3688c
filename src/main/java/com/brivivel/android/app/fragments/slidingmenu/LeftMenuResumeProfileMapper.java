/*
 * Func1 with no fields that maps each emitted Profile through the static
 * LeftMenuFragment._lambda$onResume$69. One instance is made when the class loads and shared.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.profile.Profile;


final /* synthetic */ class LeftMenuResumeProfileMapper implements rx.functions.Func1 {
    private static final LeftMenuResumeProfileMapper instance;

    static {
        instance = new LeftMenuResumeProfileMapper();
    }

    private LeftMenuResumeProfileMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return LeftMenuFragment._lambda$onResume$69((Profile) obj);
    }
}
