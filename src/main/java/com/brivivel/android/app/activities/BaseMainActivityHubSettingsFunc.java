/*
 * RxJava Func1 bound to one BaseMainActivity. Its call casts each incoming item to HubSettings and
 * returns whatever the activity's requiresLogin yields for it; any other item type throws
 * ClassCastException.
 */
package com.brivivel.android.app.activities;

import com.brivivel.android.app.model.requestademo.HubSettings;

final class BaseMainActivityHubSettingsFunc implements rx.functions.Func1 {
    private final BaseMainActivity activity;

    private BaseMainActivityHubSettingsFunc(BaseMainActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Func1 create(BaseMainActivity activity) {
        return new BaseMainActivityHubSettingsFunc(activity);
    }

    @Override
    public Object call(Object o) {
        return activity.requiresLogin((HubSettings)o);
    }
}
