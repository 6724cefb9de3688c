/*
 * Shared Func1 that maps a Throwable to BaseLoginFragment.ignoreError's result, typed as Object.
 */
package com.brivivel.android.app.fragments.base;

import rx.functions.Func1;

final class LoginErrorMapper implements Func1<Throwable, Object> {

    /**
     * Holds no state, so getInstance always hands out this one instance.
     */
    private static final LoginErrorMapper INSTANCE = new LoginErrorMapper();

    private LoginErrorMapper() {
    }

    public static Func1<Throwable, Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Throwable throwable) {
        return BaseLoginFragment.ignoreError(throwable);
    }
}
