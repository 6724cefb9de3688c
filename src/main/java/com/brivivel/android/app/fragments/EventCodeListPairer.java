/*
 * Stateless shared Func2 that wraps a List and a String into an android.util.Pair, in argument
 * order. getInstance always returns the one instance built at class load.
 */
package com.brivivel.android.app.fragments;

import android.util.Pair;

import java.util.List;

final class EventCodeListPairer implements rx.functions.Func2 {
    private static final EventCodeListPairer instance;

    @Override
    public final Object call(Object first, Object second) {
        return Pair.create((List) first, (String) second);
    }

    private EventCodeListPairer() {
    }

    public static rx.functions.Func2 getInstance() {
        return instance;
    }

    static {
        instance = new EventCodeListPairer();
    }
}
