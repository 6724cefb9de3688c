/*
 * Defers LogoutActivity.prepareLogout behind an RxJava Func0; calling it runs that method and
 * returns its result as a plain Object.
 */
package com.brivivel.android.app.activities;

import rx.functions.Func0;

final class LogoutCreateCallable implements Func0<Object> {
    private final LogoutActivity activity;

    private LogoutCreateCallable(LogoutActivity activity) {
        this.activity = activity;
    }

    public static Func0<Object> create(LogoutActivity activity) {
        return new LogoutCreateCallable(activity);
    }

    @Override
    public Object call() {
        return activity.prepareLogout();
    }
}
