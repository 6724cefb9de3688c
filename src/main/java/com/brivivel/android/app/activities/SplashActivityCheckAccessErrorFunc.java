/*
 * A stateless Func1 shared through one static instance: it casts an error to Throwable and returns
 * SplashActivity.fakeBadge for it. That shape lets a failure be turned into a value.
 */
package com.brivivel.android.app.activities;

final class SplashActivityCheckAccessErrorFunc implements rx.functions.Func1 {
    private static final SplashActivityCheckAccessErrorFunc INSTANCE = new SplashActivityCheckAccessErrorFunc();

    private SplashActivityCheckAccessErrorFunc() {
        // empty
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return SplashActivity.fakeBadge((Throwable)o);
    }
}
