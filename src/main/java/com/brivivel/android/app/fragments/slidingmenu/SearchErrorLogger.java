package com.brivivel.android.app.fragments.slidingmenu;

import rx.functions.Action1;

/**
 * Logs errors of the search-report stream; stateless, so one instance is shared.
 */
final class SearchErrorLogger implements Action1<Throwable> {
    private static final SearchErrorLogger INSTANCE = new SearchErrorLogger();

    private SearchErrorLogger() {
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable error) {
        SearchFragment.logSearchError(error);
    }
}
