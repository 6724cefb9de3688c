/*
 * Stateless singleton Func1 that casts its input to Profile and returns
 * DevicesManageFragment.activeSessionsOf for it. Its accessor is getInstance() rather than
 * create().
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func1;

final class DevicesManageProfileMapFunc implements Func1 {

    private static final DevicesManageProfileMapFunc INSTANCE = new DevicesManageProfileMapFunc();

    private DevicesManageProfileMapFunc() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override final public Object call(Object p) {
        return DevicesManageFragment.activeSessionsOf(((Profile) p));
    }
}
