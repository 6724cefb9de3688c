/*
 * A stateless Action1 shared through one static instance. Casting each item to String selects the
 * String overload of SplashActivity.logReportDescribeError.
 */
package com.brivivel.android.app.activities;

final class SplashActivityReportAction implements rx.functions.Action1 {
    private static final SplashActivityReportAction INSTANCE = new SplashActivityReportAction();

    private SplashActivityReportAction() {
        // empty
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        SplashActivity.logReportDescribeError((String)o);
    }
}
