package com.brivivel.android.app.fragments.base;

import rx.functions.Func1;

/**
 * Stateless search-state mapper; shares one instance and forwards to the third static
 * SearchableFragment state method.
 */
final class SearchStateHandler2 implements Func1<SearchableFragment.SearchState, Boolean> {

    private static final SearchStateHandler2 INSTANCE = new SearchStateHandler2();

    private SearchStateHandler2() {
    }

    public static Func1<SearchableFragment.SearchState, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(SearchableFragment.SearchState searchState) {
        return SearchableFragment.isExpand(searchState);
    }
}
