/*
 * Action0 that holds a BaseLoginFragment and a Boolean and, on each call, calls onCheckedIn with
 * that flag.
 */
package com.brivivel.android.app.fragments.base;

import rx.functions.Action0;

final class LoginFlagAction implements Action0 {

    private final BaseLoginFragment fragment;
    /**
     * Captured at creation; every run of the action passes this same value, null included.
     */
    private final Boolean flag;

    private LoginFlagAction(BaseLoginFragment fragment, Boolean flag) {
        this.fragment = fragment;
        this.flag = flag;
    }

    public static Action0 create(BaseLoginFragment fragment, Boolean flag) {
        return new LoginFlagAction(fragment, flag);
    }

    @Override
    public void call() {
        fragment.onCheckedIn(flag);
    }
}
