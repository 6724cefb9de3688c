/*
 * Provides a shared, stateless Func1 that passes a Throwable to FlowUtils._lambda$isBanned$15 and
 * returns that method's result.
 */
package com.brivivel.android.app.utils;

import rx.functions.Func1;

final class IsBannedErrorHandler implements Func1 {
    private static final IsBannedErrorHandler INSTANCE = new IsBannedErrorHandler();

    private IsBannedErrorHandler() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object throwable) {
        // Any argument that is not a Throwable throws ClassCastException at this cast.
        return FlowUtils._lambda$isBanned$15((Throwable) throwable);
    }
}
