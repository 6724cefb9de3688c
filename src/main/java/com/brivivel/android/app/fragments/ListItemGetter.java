/*
 * Rx mapper that turns an Integer index into the element at that index of the list captured at
 * creation.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Func1;

import java.util.List;

final class ListItemGetter implements Func1 {
    private final List items;

    private ListItemGetter(List items) {
        this.items = items;
    }

    public static Func1 create(List items) {
        return new ListItemGetter(items);
    }

    @Override
    public Object call(Object p1) {
        return items.get((Integer) p1);
    }
}
