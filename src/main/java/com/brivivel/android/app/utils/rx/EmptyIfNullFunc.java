/*
 * Stateless singleton Func1 that casts each item to List and returns RxUtils.listOrEmpty of it; a
 * non-List item throws ClassCastException.
 */
package com.brivivel.android.app.utils.rx;

import java.util.List;

import rx.functions.Func1;

final class EmptyIfNullFunc implements Func1 {

    private static final EmptyIfNullFunc INSTANCE = new EmptyIfNullFunc();

    private EmptyIfNullFunc() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return RxUtils.listOrEmpty((List) o);
    }
}
