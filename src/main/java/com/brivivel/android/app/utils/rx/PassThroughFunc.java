/*
 * Stateless singleton Func1 that returns RxUtils.passThrough of each item with no cast, so an item
 * of any type is accepted.
 */
package com.brivivel.android.app.utils.rx;

import rx.functions.Func1;

final class PassThroughFunc implements Func1 {

    private static final PassThroughFunc INSTANCE = new PassThroughFunc();

    private PassThroughFunc() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return RxUtils.passThrough(o);
    }
}
