/*
 * A stateless Action1 shared through one static instance. Casting each item to Throwable selects
 * the Throwable overload of SplashActivity.logReportDescribeError.
 */
package com.brivivel.android.app.activities;

final class SplashActivityReportErrorAction implements rx.functions.Action1 {
    private static final SplashActivityReportErrorAction INSTANCE = new SplashActivityReportErrorAction();

    private SplashActivityReportErrorAction() {
        // empty
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        SplashActivity.logReportDescribeError((Throwable)o);
    }
}
