/*
 * Shared stateless error handler that casts each item to Throwable for
 * LeftMenuFragment.onRefreshError, unlike ErrorConsumer, which calls onLoadError.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class ErrorRefreshConsumer implements rx.functions.Action1 {

    private static final ErrorRefreshConsumer instance = new ErrorRefreshConsumer();

    private ErrorRefreshConsumer() {}

    public static rx.functions.Action1 get() {
        return instance;
    }

    @Override
    public void call(Object throwable) {
        LeftMenuFragment.onRefreshError((Throwable) throwable);
    }
}
