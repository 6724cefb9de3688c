package com.brivivel.android.app.fragments.base;

import rx.functions.Func1;

/**
 * Stateless search-state mapper; shares one instance and forwards to the second static
 * SearchableFragment state method.
 */
final class SearchStateHandler1 implements Func1<SearchableFragment.SearchState, Void> {

    private static final SearchStateHandler1 INSTANCE = new SearchStateHandler1();

    private SearchStateHandler1() {
    }

    public static Func1<SearchableFragment.SearchState, Void> getInstance() {
        return INSTANCE;
    }

    @Override
    public Void call(SearchableFragment.SearchState searchState) {
        return SearchableFragment.closedToNull(searchState);
    }
}
