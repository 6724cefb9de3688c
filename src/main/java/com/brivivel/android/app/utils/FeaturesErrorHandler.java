/*
 * Provides a shared, stateless Func1 that passes a Throwable to
 * Utils._lambda$getFeaturesWithItems$7 and returns that method's result.
 */
package com.brivivel.android.app.utils;

import rx.functions.Func1;

final class FeaturesErrorHandler implements Func1 {
    private static final FeaturesErrorHandler INSTANCE = new FeaturesErrorHandler();

    private FeaturesErrorHandler() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object throwable) {
        // Any argument that is not a Throwable throws ClassCastException at this cast.
        return Utils._lambda$getFeaturesWithItems$7((Throwable) throwable);
    }
}
