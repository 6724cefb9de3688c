/*
 * Callback bound to one SearchFragment that passes each emitted String to its showEmptyText. A
 * non-null emission of any other type fails the cast.
 */
package com.brivivel.android.app.fragments.slidingmenu;


final /* synthetic */ class SearchFragmentQueryAction implements rx.functions.Action1 {
    private final SearchFragment fragment;

    private SearchFragmentQueryAction(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    public static rx.functions.Action1 create(SearchFragment searchFragment) {
        return new SearchFragmentQueryAction(searchFragment);
    }

    @Override
    public void call(Object obj) {
        this.fragment.showEmptyText((String) obj);
    }
}
