/*
 * Func2 counterpart of ComparatorByKey. It keeps a Func1 key selector and returns
 * Utils._lambda$compareFuncBy$16 for each pair, as an Object rather than an int.
 */
package com.brivivel.android.app.utils;

import rx.functions.Func1;
import rx.functions.Func2;

final class KeyedComparatorFunc implements Func2 {

    private final Func1 keySelector;

    private KeyedComparatorFunc(Func1 k) {
        keySelector = k;
    }

    public static Func2 create(Func1 k) {
        return new KeyedComparatorFunc(k);
    }

    @Override
    public Object call(Object lhs, Object rhs) {
        return Utils._lambda$compareFuncBy$16(keySelector, lhs, rhs);
    }
}
