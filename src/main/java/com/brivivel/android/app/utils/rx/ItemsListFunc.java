/*
 * A singleton Func1 on raw Lists with no state: each list is handed to RxUtils._lambda$null$25,
 * and its result is returned.
 */
package com.brivivel.android.app.utils.rx;

import java.util.List;

import rx.functions.Func1;

final class ItemsListFunc implements Func1<List, List> {
    private static final ItemsListFunc instance = new ItemsListFunc();

    private ItemsListFunc() { }

    public static Func1<List, List> getInstance() {
        return instance;
    }

    @Override
    public List call(List items) {
        // With raw List types, no element type is checked at this layer.
        return RxUtils._lambda$null$25(items);
    }
}
