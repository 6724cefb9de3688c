/*
 * RxJava Func1 bound to one BaseMainActivity. Its call casts each incoming item to HubSettings and
 * returns whatever the activity's badgeUpdates produces for it; a non-HubSettings item throws
 * ClassCastException.
 */
package com.brivivel.android.app.activities;

import com.brivivel.android.app.model.requestademo.HubSettings;

final class BaseMainActivityHubSettingsMapFunc implements rx.functions.Func1 {
    private final BaseMainActivity activity;

    private BaseMainActivityHubSettingsMapFunc(BaseMainActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Func1 create(BaseMainActivity activity) {
        return new BaseMainActivityHubSettingsMapFunc(activity);
    }

    @Override
    public Object call(Object o) {
        return activity.badgeUpdates((HubSettings)o);
    }
}
