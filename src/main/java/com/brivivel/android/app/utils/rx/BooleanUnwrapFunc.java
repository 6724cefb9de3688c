/*
 * Stateless singleton Func1 that casts each item to Boolean and returns RxUtils.unwrapBoolean of
 * it, so a non-Boolean item throws ClassCastException.
 */
package com.brivivel.android.app.utils.rx;

import rx.functions.Func1;

final class BooleanUnwrapFunc implements Func1 {

    private static final BooleanUnwrapFunc INSTANCE = new BooleanUnwrapFunc();

    private BooleanUnwrapFunc() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return RxUtils.unwrapBoolean((Boolean) o);
    }
}
