package com.brivivel.android.app.fragments.base;

import rx.functions.Func1;

/**
 * Stateless search-state mapper; shares one instance and forwards to the fourth static
 * SearchableFragment state method.
 */
final class SearchStateHandler3 implements Func1<SearchableFragment.SearchState, Void> {

    private static final SearchStateHandler3 INSTANCE = new SearchStateHandler3();

    private SearchStateHandler3() {
    }

    public static Func1<SearchableFragment.SearchState, Void> getInstance() {
        return INSTANCE;
    }

    @Override
    public Void call(SearchableFragment.SearchState searchState) {
        return SearchableFragment.expandedToNull(searchState);
    }
}
