/*
 * Stateless RxJava Func3 that casts its three inputs in order to List, HubSettings and Boolean and
 * returns AttendeeProfileFragment.combineResults for them, so the sources must be supplied in that
 * order.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.requestademo.HubSettings;

import java.util.List;

final class ListHubSettingsBooleanCombiner implements rx.functions.Func3 {

    private static final ListHubSettingsBooleanCombiner INSTANCE = new ListHubSettingsBooleanCombiner();

    private ListHubSettingsBooleanCombiner() { }

    public static rx.functions.Func3 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call( Object o, Object o2, Object o3 ) {
        return AttendeeProfileFragment.combineResults((List) o, (HubSettings) o2, (Boolean) o3);
    }
}
