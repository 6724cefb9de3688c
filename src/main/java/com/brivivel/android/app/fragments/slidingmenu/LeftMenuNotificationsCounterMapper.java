/*
 * Func1 with no fields that maps each emitted Pair through the static
 * LeftMenuFragment._lambda$newNotificationsCounter$44. It does not look inside the Pair itself.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.util.Pair;


final /* synthetic */ class LeftMenuNotificationsCounterMapper implements rx.functions.Func1 {
    /**
     * One shared instance, made when the class loads.
     */
    private static final LeftMenuNotificationsCounterMapper instance;

    static {
        instance = new LeftMenuNotificationsCounterMapper();
    }

    private LeftMenuNotificationsCounterMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return LeftMenuFragment._lambda$newNotificationsCounter$44((Pair) obj);
    }
}
