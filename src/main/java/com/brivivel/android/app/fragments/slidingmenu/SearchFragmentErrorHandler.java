package com.brivivel.android.app.fragments.slidingmenu;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Stateless error consumer for SearchFragment; it captures no fragment, so the static handler
 * cannot reach instance state.
 */
final /* synthetic */ class SearchFragmentErrorHandler implements rx.c.b_2 {
    private static final SearchFragmentErrorHandler instance;

    static {
        instance = new SearchFragmentErrorHandler();
    }

    private SearchFragmentErrorHandler() {
    }

    public static rx.c.b_2 getInstance() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        SearchFragment._lambda$onViewCreated$8((Throwable) obj);
    }
}
