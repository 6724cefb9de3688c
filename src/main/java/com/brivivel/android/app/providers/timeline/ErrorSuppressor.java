/*
 * Stateless Func1 that casts its untyped argument to Throwable and returns whatever
 * TimeLineAgregator._lambda$null$30 returns for it.
 */
package com.brivivel.android.app.providers.timeline;

import rx.functions.Func1;

final class ErrorSuppressor implements Func1 {
    private static final ErrorSuppressor instance = new ErrorSuppressor();

    private ErrorSuppressor() { }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object throwable) {
        return TimeLineAgregator._lambda$null$30((Throwable) throwable);
    }
}
