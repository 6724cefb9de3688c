/*
 * Wraps a static SearchableFragment check as an RxJava Func1, so operators such as filter can take
 * it without a new object per use.
 */
package com.brivivel.android.app.fragments.base;

import rx.functions.Func1;

/**
 * Stateless search-state filter forwarding to SearchableFragment.isCollapse, so only COLLAPSE
 * states pass.
 */
final class SearchCollapseFilter implements Func1<SearchableFragment.SearchState, Boolean> {

    /**
     * Created once at class load; the private constructor keeps it the only instance.
     */
    private static final SearchCollapseFilter INSTANCE = new SearchCollapseFilter();

    private SearchCollapseFilter() {
    }

    public static Func1<SearchableFragment.SearchState, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(SearchableFragment.SearchState searchState) {
        return SearchableFragment.isCollapse(searchState);
    }
}
