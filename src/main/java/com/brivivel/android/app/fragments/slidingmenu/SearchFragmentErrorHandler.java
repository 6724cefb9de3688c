/*
 * Error callback with no fields that passes each Throwable to the static
 * SearchFragment.logSearchError. It never touches a fragment instance, so one shared object is
 * enough.
 */
package com.brivivel.android.app.fragments.slidingmenu;


final /* synthetic */ class SearchFragmentErrorHandler implements rx.functions.Action1 {
    private static final SearchFragmentErrorHandler instance;

    static {
        instance = new SearchFragmentErrorHandler();
    }

    private SearchFragmentErrorHandler() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        SearchFragment.logSearchError((Throwable) obj);
    }
}
