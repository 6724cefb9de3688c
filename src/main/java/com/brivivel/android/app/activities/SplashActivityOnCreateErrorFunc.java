/*
 * A stateless Func1 shared through one static instance: it casts an error to Throwable and returns
 * SplashActivity.fakeSplashLoad for it, turning the failure into a value.
 */
package com.brivivel.android.app.activities;

final class SplashActivityOnCreateErrorFunc implements rx.functions.Func1 {
    private static final SplashActivityOnCreateErrorFunc INSTANCE = new SplashActivityOnCreateErrorFunc();

    private SplashActivityOnCreateErrorFunc() {
        // empty
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return SplashActivity.fakeSplashLoad((Throwable)o);
    }
}
