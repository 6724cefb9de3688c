/*
 * Callback bound to one SearchFragment that passes each emission, cast to Void, to onCloseClicked.
 * Void has no instances, so the value passed is always null, and any non-null value fails the
 * cast.
 */
package com.brivivel.android.app.fragments.slidingmenu;


final /* synthetic */ class SearchFragmentViewCreatedAction implements rx.functions.Action1 {
    private final SearchFragment fragment;

    private SearchFragmentViewCreatedAction(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    public static rx.functions.Action1 create(SearchFragment searchFragment) {
        return new SearchFragmentViewCreatedAction(searchFragment);
    }

    @Override
    public void call(Object obj) {
        this.fragment.onCloseClicked((Void) obj);
    }
}
