/*
 * Shared stateless rx error handler that passes each Throwable to the static
 * TimeLineFragment.logAdReportError.
 */
package com.brivivel.android.app.fragments;


final class ThrowableLogger implements rx.functions.Action1 {
    private static final ThrowableLogger instance = new ThrowableLogger();

    private ThrowableLogger() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object throwable) {
        // A non-Throwable value throws ClassCastException here.
        TimeLineFragment.logAdReportError((Throwable) throwable);
    }
}
