/*
 * Action0 bound to one BaseLoginFragment that calls its openCompleteProfile method each time it
 * runs.
 */
package com.brivivel.android.app.fragments.base;

import rx.functions.Action0;

final class LoginNotifyAction implements Action0 {

    private final BaseLoginFragment fragment;

    private LoginNotifyAction(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static Action0 create(BaseLoginFragment fragment) {
        return new LoginNotifyAction(fragment);
    }

    @Override
    public void call() {
        // No arguments are needed; the fragment is the only state.
        fragment.openCompleteProfile();
    }
}
