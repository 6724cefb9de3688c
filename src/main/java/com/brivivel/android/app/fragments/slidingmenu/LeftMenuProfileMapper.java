/*
 * Func1 with no fields that maps each emitted Profile through the static
 * LeftMenuFragment._lambda$onViewCreated$2 and returns that result downstream.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.profile.Profile;


final /* synthetic */ class LeftMenuProfileMapper implements rx.functions.Func1 {
    /**
     * One instance, shared by every caller.
     */
    private static final LeftMenuProfileMapper instance;

    static {
        instance = new LeftMenuProfileMapper();
    }

    private LeftMenuProfileMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return LeftMenuFragment._lambda$onViewCreated$2((Profile) obj);
    }
}
