/*
 * Raw Comparator built around a Func1 key selector. Each compare call passes the selector and both
 * operands to Utils._lambda$compareBy$15 and returns its int result unchanged.
 */
package com.brivivel.android.app.utils;

import java.util.Comparator;

import rx.functions.Func1;

final class ComparatorByKey implements Comparator {

    private final Func1 keySelector;

    private ComparatorByKey(Func1 k) {
        keySelector = k;
    }

    public static Comparator create(Func1 k) {
        return new ComparatorByKey(k);
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return Utils._lambda$compareBy$15(keySelector, lhs, rhs);
    }
}
