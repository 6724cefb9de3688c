/*
 * Action1 bound to one BaseLoginFragment that hands every Throwable to its handleLoginError
 * method.
 */
package com.brivivel.android.app.fragments.base;

import rx.functions.Action1;

final class LoginErrorHandler implements Action1<Throwable> {

    private final BaseLoginFragment fragment;

    private LoginErrorHandler(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(BaseLoginFragment fragment) {
        return new LoginErrorHandler(fragment);
    }

    @Override
    public void call(Throwable e) {
        // The error is passed as received, with no filtering.
        fragment.handleLoginError(e);
    }
}
