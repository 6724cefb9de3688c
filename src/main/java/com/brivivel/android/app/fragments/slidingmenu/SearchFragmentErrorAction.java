/*
 * Error callback bound to one SearchFragment that casts each value it receives to Throwable and
 * passes it to that fragment's showError.
 */
package com.brivivel.android.app.fragments.slidingmenu;


final /* synthetic */ class SearchFragmentErrorAction implements rx.functions.Action1 {
    private final SearchFragment fragment;

    private SearchFragmentErrorAction(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    public static rx.functions.Action1 create(SearchFragment searchFragment) {
        return new SearchFragmentErrorAction(searchFragment);
    }

    @Override
    public void call(Object obj) {
        this.fragment.showError((Throwable) obj);
    }
}
