/*
 * A Func1 from a List to an Object, built around one captured value; each call passes that value
 * and the incoming list to RxUtils._lambda$null$26.
 */
package com.brivivel.android.app.utils.rx;

import java.util.List;

import rx.functions.Func1;

final class ListMapFunc implements Func1<List, Object> {
    /**
     * The same object is reused for every list this instance sees.
     */
    private final Object value;

    private ListMapFunc(Object value) {
        this.value = value;
    }

    public static Func1<List, Object> create(final Object value) {
        return new ListMapFunc(value);
    }

    @Override
    public Object call(List items) {
        return RxUtils._lambda$null$26(value, items);
    }
}
