package com.brivivel.android.app.fragments.base;

import rx.functions.Action1;

/**
 * Forwards a login success value to the fragment, cast to rx.Notification. Any other type throws
 * ClassCastException.
 */
final class LoginedSuccessCallback implements Action1 {

    private final BaseLoginFragment fragment;

    private LoginedSuccessCallback(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BaseLoginFragment fragment) {
        return new LoginedSuccessCallback(fragment);
    }

    @Override
    public void call(Object args) {
        fragment.finishLoginProgress((rx.Notification) args);
    }
}
