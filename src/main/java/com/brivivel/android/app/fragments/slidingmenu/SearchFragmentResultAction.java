/*
 * Callback that holds a SearchFragment and a SearchEngine. For each emission it calls the
 * fragment's showResults with that engine and the emitted value cast to com.b.a.b.a_2.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.utils.SearchEngine;


final /* synthetic */ class SearchFragmentResultAction implements rx.functions.Action1 {
    private final SearchEngine engine;
    private final SearchFragment fragment;

    /**
     * The arguments arrive fragment first, while the fields list the engine first; each is
     * assigned by name, so the difference has no effect.
     */
    private SearchFragmentResultAction(SearchFragment searchFragment, SearchEngine searchEngine) {
        this.fragment = searchFragment;
        this.engine = searchEngine;
    }

    public static rx.functions.Action1 create(SearchFragment searchFragment, SearchEngine searchEngine) {
        return new SearchFragmentResultAction(searchFragment, searchEngine);
    }

    @Override
    public void call(Object obj) {
        this.fragment.showResults(this.engine, (com.b.a.b.a_2) obj);
    }
}
