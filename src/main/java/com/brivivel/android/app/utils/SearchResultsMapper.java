/*
 * Func1 bound to a SearchEngine. The argument, named listPair, is cast to List rather than Pair
 * and returned through the engine's _lambda$search$20.
 */
package com.brivivel.android.app.utils;

import java.util.List;

import rx.functions.Func1;

final class SearchResultsMapper implements Func1 {

    private final SearchEngine engine;

    private SearchResultsMapper(SearchEngine e) {
        engine = e;
    }

    public static Func1 create(SearchEngine e) {
        return new SearchResultsMapper(e);
    }

    @Override
    public Object call(Object listPair) {
        return engine._lambda$search$20((List) listPair);
    }
}
