/*
 * Turns a List into a new HashSet, dropping duplicates and order: ["a", "b", "a"] gives {"a",
 * "b"}. A null list throws NullPointerException.
 */
package com.brivivel.android.app.providers.timeline;

import java.util.HashSet;
import java.util.List;

import rx.functions.Func1;

final class ListToHashSetFunc implements Func1 {
    private static final ListToHashSetFunc instance = new ListToHashSetFunc();

    private ListToHashSetFunc() {}

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object strings) {
        return new HashSet<>((List) strings);
    }
}
