/*
 * Shared Action1 that passes each Throwable it receives to BaseLoginFragment.logDataUpdateError.
 */
package com.brivivel.android.app.fragments.base;

import rx.functions.Action1;

final class LoginActionErrorLogger implements Action1<Throwable> {

    /**
     * Holds no state, so getInstance always hands out this one instance.
     */
    private static final LoginActionErrorLogger INSTANCE = new LoginActionErrorLogger();

    private LoginActionErrorLogger() {
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        BaseLoginFragment.logDataUpdateError(throwable);
    }
}
