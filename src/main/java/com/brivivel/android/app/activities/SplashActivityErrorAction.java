/*
 * A stateless Action1 shared through one static instance: it casts each item to Throwable and
 * passes it to SplashActivity.crashCrashlytics.
 */
package com.brivivel.android.app.activities;

final class SplashActivityErrorAction implements rx.functions.Action1 {
    private static final SplashActivityErrorAction INSTANCE = new SplashActivityErrorAction();

    private SplashActivityErrorAction() {
        // empty
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        SplashActivity.crashCrashlytics((Throwable)o);
    }
}
