/*
 * A stateless Func1 shared through one static instance: it casts an error to Throwable and returns
 * SplashActivity.fakeStageConfig for it.
 */
package com.brivivel.android.app.activities;

final class SplashActivityErrorFunc implements rx.functions.Func1 {
    private static final SplashActivityErrorFunc INSTANCE = new SplashActivityErrorFunc();

    private SplashActivityErrorFunc() {
        // empty
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return SplashActivity.fakeStageConfig((Throwable)o);
    }
}
