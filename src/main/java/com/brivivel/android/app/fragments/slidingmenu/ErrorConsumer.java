/*
 * Shared stateless error handler: each emitted item is cast to Throwable and passed to the static
 * LeftMenuFragment.onLoadError.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class ErrorConsumer implements rx.functions.Action1 {

    private static final ErrorConsumer instance = new ErrorConsumer();

    private ErrorConsumer() {}

    public static rx.functions.Action1 get() {
        return instance;
    }

    @Override
    public void call(Object throwable) {
        LeftMenuFragment.onLoadError((Throwable) throwable);
    }
}
