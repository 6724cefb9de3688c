package com.brivivel.android.app.fragments.slidingmenu;

import rx.functions.Action1;

/**
 * Reports a settled search query to analytics.
 */
final class ReportSearchAction implements Action1<String> {
    private final SearchFragment fragment;

    private ReportSearchAction(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<String> create(SearchFragment fragment) {
        return new ReportSearchAction(fragment);
    }

    @Override
    public void call(String query) {
        fragment.reportSearch(query);
    }
}
