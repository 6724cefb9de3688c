package com.brivivel.android.app.fragments.base;

import rx.functions.Func1;

/**
 * Stateless search-state mapper; shares one instance and forwards to
 * SearchableFragment.closedToNull, turning each closed state into a null Void signal.
 */
final class SearchClosedMapper implements Func1<SearchableFragment.SearchState, Void> {

    /**
     * One shared instance is enough because the mapper keeps no fields; getInstance always hands
     * out this same object.
     */
    private static final SearchClosedMapper INSTANCE = new SearchClosedMapper();

    private SearchClosedMapper() {
    }

    public static Func1<SearchableFragment.SearchState, Void> getInstance() {
        return INSTANCE;
    }

    @Override
    public Void call(SearchableFragment.SearchState searchState) {
        return SearchableFragment.closedToNull(searchState);
    }
}
