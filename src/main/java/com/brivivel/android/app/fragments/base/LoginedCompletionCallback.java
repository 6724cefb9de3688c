package com.brivivel.android.app.fragments.base;

import rx.functions.Action1;

/**
 * Forwards a completion value to the fragment, cast to rx.functions.Action0. Any other type fails with
 * ClassCastException.
 */
final class LoginedCompletionCallback implements Action1 {

    private final BaseLoginFragment fragment;

    private LoginedCompletionCallback(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BaseLoginFragment fragment) {
        return new LoginedCompletionCallback(fragment);
    }

    @Override
    public void call(Object args) {
        fragment.finishWithResult((rx.functions.Action0) args);
    }
}
