/*
 * Func1 that casts its input to ProfileSessionListResponse and returns profileUpdate's result for
 * it from the captured fragment. This lets a fragment instance method act as an Rx map step.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.ProfileSessionListResponse;

import rx.functions.Func1;

final class DevicesManageResponseMapFunc implements Func1 {

    private final DevicesManageFragment fragment;

    private DevicesManageResponseMapFunc(DevicesManageFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(DevicesManageFragment fragment) {
        return new DevicesManageResponseMapFunc(fragment);
    }

    @Override final public Object call(Object p) {
        return fragment.profileUpdate(((ProfileSessionListResponse) p));
    }
}
