/*
 * Func1 that holds a BaseLoginFragment and a Boolean and maps each Profile to
 * fragment.chooseNextStep, passing the flag first.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func1;

final class LoginProfileMapper implements Func1<Profile, Object> {

    private final BaseLoginFragment fragment;
    /**
     * Boxed value captured once and reused for every profile, null included.
     */
    private final Boolean flag;

    private LoginProfileMapper(BaseLoginFragment fragment, Boolean flag) {
        this.fragment = fragment;
        this.flag = flag;
    }

    public static Func1<Profile, Object> create(BaseLoginFragment fragment, Boolean flag) {
        return new LoginProfileMapper(fragment, flag);
    }

    @Override
    public Object call(Profile profile) {
        // Argument order is flag, then profile, as chooseNextStep takes them.
        return fragment.chooseNextStep(flag, profile);
    }
}
