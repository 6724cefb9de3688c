package com.brivivel.android.app.fragments.base;

import rx.functions.Func1;

/**
 * Stateless search-state mapper forwarding to a static SearchableFragment method; the four handler
 * classes differ only in which static method they call.
 */
final class SearchStateHandler0 implements Func1<SearchableFragment.SearchState, Boolean> {

    private static final SearchStateHandler0 INSTANCE = new SearchStateHandler0();

    private SearchStateHandler0() {
    }

    public static Func1<SearchableFragment.SearchState, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(SearchableFragment.SearchState searchState) {
        return SearchableFragment.isCollapse(searchState);
    }
}
