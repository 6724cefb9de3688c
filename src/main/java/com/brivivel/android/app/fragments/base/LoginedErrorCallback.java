/*
 * Adapts the fragment's handleLoginError to an untyped Action1. Each call casts its argument to
 * Throwable, so any other type throws ClassCastException.
 */
package com.brivivel.android.app.fragments.base;

import rx.functions.Action1;

final class LoginedErrorCallback implements Action1 {

    private final BaseLoginFragment fragment;

    private LoginedErrorCallback(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BaseLoginFragment fragment) {
        return new LoginedErrorCallback(fragment);
    }

    @Override
    public void call(Object args) {
        fragment.handleLoginError((Throwable) args);
    }
}
