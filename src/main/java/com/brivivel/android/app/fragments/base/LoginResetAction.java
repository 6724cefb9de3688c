/*
 * Action0 bound to one BaseLoginFragment that calls its openCompleteProfileFromNextEvent method
 * each time it runs.
 */
package com.brivivel.android.app.fragments.base;

import rx.functions.Action0;

final class LoginResetAction implements Action0 {

    private final BaseLoginFragment fragment;

    private LoginResetAction(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static Action0 create(BaseLoginFragment fragment) {
        return new LoginResetAction(fragment);
    }

    @Override
    public void call() {
        // No arguments are needed; the fragment is the only state.
        fragment.openCompleteProfileFromNextEvent();
    }
}
