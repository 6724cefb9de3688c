/*
 * Func2 with no fields that packs a String and a List into an android.util.Pair, with the String
 * first, so a single later step gets both. A non-null argument of the wrong type fails its cast.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.util.Pair;

import java.util.List;

final /* synthetic */ class SearchTermPairFunction implements rx.functions.Func2 {
    private static final SearchTermPairFunction instance;

    static {
        instance = new SearchTermPairFunction();
    }

    private SearchTermPairFunction() {
    }

    public static rx.functions.Func2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object first, Object second) {
        return Pair.create((String) first, (List) second);
    }
}
