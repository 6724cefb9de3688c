package com.brivivel.android.app.fragments.slidingmenu;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Stateless error consumer for SearchFragment; it captures no fragment, so the static handler
 * cannot reach instance state.
 */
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
    @LambdaForm$Hidden
    public void call(Object obj) {
        SearchFragment._lambda$onViewCreated$8((Throwable) obj);
    }
}
