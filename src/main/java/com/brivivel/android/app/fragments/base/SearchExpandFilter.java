package com.brivivel.android.app.fragments.base;

import rx.functions.Func1;

/**
 * Stateless search-state filter; shares one instance and forwards to SearchableFragment.isExpand,
 * so only EXPAND states pass.
 */
final class SearchExpandFilter implements Func1<SearchableFragment.SearchState, Boolean> {

    private static final SearchExpandFilter INSTANCE = new SearchExpandFilter();

    private SearchExpandFilter() {
    }

    public static Func1<SearchableFragment.SearchState, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(SearchableFragment.SearchState searchState) {
        // Whatever isExpand returns decides whether the state passes; the filter holds no fields,
        // so INSTANCE serves every subscriber.
        return SearchableFragment.isExpand(searchState);
    }
}
