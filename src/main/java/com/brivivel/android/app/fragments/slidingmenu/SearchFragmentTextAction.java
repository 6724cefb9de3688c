/*
 * Callback bound to one SearchFragment that casts each emitted value to String and passes it to
 * reportSearch.
 */
package com.brivivel.android.app.fragments.slidingmenu;


final /* synthetic */ class SearchFragmentTextAction implements rx.functions.Action1 {
    private final SearchFragment fragment;

    private SearchFragmentTextAction(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    public static rx.functions.Action1 create(SearchFragment searchFragment) {
        return new SearchFragmentTextAction(searchFragment);
    }

    @Override
    public void call(Object obj) {
        this.fragment.reportSearch((String) obj);
    }
}
