package com.brivivel.android.app.fragments.slidingmenu;

import rx.functions.Func1;

/**
 * Keeps only non-empty queries; stateless, so one instance is shared.
 */
final class QueryNotEmptyFilter implements Func1<String, Boolean> {
    private static final QueryNotEmptyFilter INSTANCE = new QueryNotEmptyFilter();

    private QueryNotEmptyFilter() {
    }

    public static Func1<String, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(String query) {
        return SearchFragment.isNotEmpty(query);
    }
}
