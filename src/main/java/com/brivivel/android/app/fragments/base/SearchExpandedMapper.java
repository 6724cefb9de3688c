package com.brivivel.android.app.fragments.base;

import rx.functions.Func1;

/**
 * Stateless search-state mapper; shares one instance and forwards to
 * SearchableFragment.expandedToNull, turning each expanded state into a null Void signal.
 */
final class SearchExpandedMapper implements Func1<SearchableFragment.SearchState, Void> {

    private static final SearchExpandedMapper INSTANCE = new SearchExpandedMapper();

    private SearchExpandedMapper() {
    }

    public static Func1<SearchableFragment.SearchState, Void> getInstance() {
        return INSTANCE;
    }

    @Override
    public Void call(SearchableFragment.SearchState searchState) {
        // Void can only hold null, so each emission carries nothing but its timing; the incoming
        // state is dropped after this call.
        return SearchableFragment.expandedToNull(searchState);
    }
}
