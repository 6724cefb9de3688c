/*
 * Func1 with no fields that returns whatever NotificationCenterFragment.isProfileSet gives for
 * each emitted Profile. One instance, made when the class loads, is shared.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.profile.Profile;


final /* synthetic */ class NotificationCenterProfileMapper implements rx.functions.Func1 {
    private static final NotificationCenterProfileMapper instance;

    static {
        instance = new NotificationCenterProfileMapper();
    }

    private NotificationCenterProfileMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return NotificationCenterFragment.isProfileSet((Profile) obj);
    }
}
