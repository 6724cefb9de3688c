/*
 * Stateless shared combiner that packs two emitted Lists into one android.util.Pair, with the
 * first argument first. The raw casts do not check element types.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.util.Pair;

import java.util.List;

final class ListPairFunction implements rx.functions.Func2 {

    private static final ListPairFunction INSTANCE = new ListPairFunction();

    private ListPairFunction() {
    }

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o, Object o2) {
        return Pair.create((List) o, (List) o2);
    }
}
