/*
 * Stateless RxJava Func1, reused as one shared instance, that casts each value to HubSettings and
 * returns AttendeeProfileFragment.leadsEnabled for it.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.requestademo.HubSettings;

final class HubSettingsFunction implements rx.functions.Func1 {

    private static final HubSettingsFunction INSTANCE = new HubSettingsFunction();

    private HubSettingsFunction() { }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object it) {
        return AttendeeProfileFragment.leadsEnabled((HubSettings) it);
    }
}
