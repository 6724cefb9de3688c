/*
 * Mapping step with no fields that applies the static LeftMenuFragment._lambda$setupFeatures$49 to
 * each emitted List and returns its result downstream.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import java.util.List;

final /* synthetic */ class LeftMenuFeaturesMapper implements rx.functions.Func1 {
    /**
     * Built when the class loads and shared by every caller.
     */
    private static final LeftMenuFeaturesMapper instance;

    static {
        instance = new LeftMenuFeaturesMapper();
    }

    private LeftMenuFeaturesMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return LeftMenuFragment._lambda$setupFeatures$49((List) obj);
    }
}
