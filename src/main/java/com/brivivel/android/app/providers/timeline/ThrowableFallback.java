/*
 * Stateless Func1 that casts its argument to Throwable and returns
 * TimeLineAgregator._lambda$null$4 for it, which is a different delegate from ErrorSuppressor's.
 */
package com.brivivel.android.app.providers.timeline;

import rx.functions.Func1;

final class ThrowableFallback implements Func1 {
    private static final ThrowableFallback instance = new ThrowableFallback();

    private ThrowableFallback() {}

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object throwable) {
        return TimeLineAgregator._lambda$null$4((Throwable) throwable);
    }
}
