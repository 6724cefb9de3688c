package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.utils.SearchEngine;

import rx.functions.Action1;

/**
 * Shows the merged result adapter of one search, with the engine that made it.
 */
final class ShowResultsAction implements Action1<Object> {
    private final SearchFragment fragment;
    private final SearchEngine engine;

    private ShowResultsAction(SearchFragment fragment, SearchEngine engine) {
        this.fragment = fragment;
        this.engine = engine;
    }

    public static Action1<Object> create(SearchFragment fragment, SearchEngine engine) {
        return new ShowResultsAction(fragment, engine);
    }

    @Override
    public void call(Object result) {
        // An empty query emits null, which showResults treats as an empty result.
        fragment.showResults(engine, (com.b.a.b.a_2) result);
    }
}
