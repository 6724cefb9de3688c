/*
 * Shared handler that passes every Throwable to the static TimeLineFragment.logPollReportError. It
 * holds no state, and getInstance returns one instance.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action1;

final class TimeLineErrorAction implements Action1<Throwable> {

    private static final TimeLineErrorAction INSTANCE = new TimeLineErrorAction();

    private TimeLineErrorAction() {
    }

    @Override
    public void call(Throwable error) {
        TimeLineFragment.logPollReportError(error);
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }
}
