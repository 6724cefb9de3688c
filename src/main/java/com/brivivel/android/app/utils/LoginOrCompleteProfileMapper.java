/*
 * Maps each Profile through the instance method _lambda$loginOrCompleteProfileFragment$12 of a
 * FlowUtils captured at construction, as an RxJava Func1.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func1;

final class LoginOrCompleteProfileMapper implements Func1 {
    private final FlowUtils flowUtils;

    private LoginOrCompleteProfileMapper(FlowUtils flowUtils) {
        this.flowUtils = flowUtils;
    }

    public static Func1 of(FlowUtils flowUtils) {
        return new LoginOrCompleteProfileMapper(flowUtils);
    }

    @Override
    public Object call(Object profile) {
        // The call goes through flowUtils, so a null one throws only when a Profile arrives; a
        // non-Profile value fails the cast first.
        return flowUtils._lambda$loginOrCompleteProfileFragment$12((Profile) profile);
    }
}
