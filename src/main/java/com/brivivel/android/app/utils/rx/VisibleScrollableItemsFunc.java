/*
 * A Func1 that closes over a Func0 source: each input is passed with that source to
 * RxUtils._lambda$visibleScrollableItems$24, and the result is returned.
 */
package com.brivivel.android.app.utils.rx;

import rx.functions.Func0;
import rx.functions.Func1;

final class VisibleScrollableItemsFunc implements Func1<Object, Object> {
    /**
     * This is a supplier, not a value, so nothing is computed from it when this object is built.
     */
    private final Func0 source;

    private VisibleScrollableItemsFunc(Func0 source) {
        this.source = source;
    }

    public static Func1<Object, Object> create(final Func0 source) {
        return new VisibleScrollableItemsFunc(source);
    }

    @Override
    public Object call(Object items) {
        return RxUtils._lambda$visibleScrollableItems$24(source, items);
    }
}
