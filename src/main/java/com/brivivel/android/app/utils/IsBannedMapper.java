/*
 * Binds one FlowUtils instance and maps each Profile through its instance method
 * _lambda$isBanned$14 as an RxJava Func1.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func1;

final class IsBannedMapper implements Func1 {
    private final FlowUtils flowUtils;

    private IsBannedMapper(FlowUtils flowUtils) {
        this.flowUtils = flowUtils;
    }

    public static Func1 of(FlowUtils flowUtils) {
        return new IsBannedMapper(flowUtils);
    }

    @Override
    public Object call(Object profile) {
        // This is an instance call, so a null flowUtils throws NullPointerException only when the
        // first Profile arrives, not at construction.
        return flowUtils._lambda$isBanned$14((Profile) profile);
    }
}
