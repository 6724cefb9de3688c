/*
 * Func1 that holds a SearchEngine and maps each emitted String to
 * SearchFragment.searchText(engine, text), returning that result downstream. Each mapper instance
 * keeps the same engine for its whole life.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.utils.SearchEngine;


final /* synthetic */ class SearchFragmentSearchFunction implements rx.functions.Func1 {
    private final SearchEngine engine;

    private SearchFragmentSearchFunction(SearchEngine searchEngine) {
        this.engine = searchEngine;
    }

    public static rx.functions.Func1 create(SearchEngine searchEngine) {
        return new SearchFragmentSearchFunction(searchEngine);
    }

    @Override
    public Object call(Object obj) {
        return SearchFragment.searchText(this.engine, (String) obj);
    }
}
