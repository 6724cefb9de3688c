/*
 * Func1 that holds a SearchEngine and an Observable. For each android.util.Pair it receives, it
 * returns the engine's _lambda$search$23 applied to that Observable and the pair.
 */
package com.brivivel.android.app.utils;

import android.util.Pair;

import rx.Observable;
import rx.functions.Func1;

final class SearchPairFilter implements Func1 {

    private final SearchEngine engine;
    private final Observable resultHandler;

    private SearchPairFilter(SearchEngine e, Observable o) {
        engine = e;
        resultHandler = o;
    }

    public static Func1 create(SearchEngine e, Observable o) {
        return new SearchPairFilter(e, o);
    }

    @Override
    public Object call(Object pair) {
        return engine._lambda$search$23(resultHandler, (Pair) pair);
    }
}
