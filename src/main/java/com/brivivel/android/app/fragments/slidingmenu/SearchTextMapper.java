package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.utils.SearchEngine;

import rx.Observable;
import rx.functions.Func1;

/**
 * Runs each query through the search engine. Returned raw: searchText emits either the engine's
 * result adapter or a single null.
 */
final class SearchTextMapper implements Func1<String, Observable> {
    private final SearchEngine engine;

    private SearchTextMapper(SearchEngine engine) {
        this.engine = engine;
    }

    public static Func1 create(SearchEngine engine) {
        return new SearchTextMapper(engine);
    }

    @Override
    public Observable call(String query) {
        return SearchFragment.searchText(engine, query);
    }
}
