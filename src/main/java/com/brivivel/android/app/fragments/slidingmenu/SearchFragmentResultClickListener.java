/*
 * Connects SearchEngine's click callback to one SearchFragment: each onSearchableObjectClick
 * passes its String and Object straight to onResultClicked. Nothing is cast or filtered here, so
 * null arguments reach the fragment unchanged.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.utils.SearchEngine;


final /* synthetic */ class SearchFragmentResultClickListener implements SearchEngine.OnSearchableObjectClickListener {
    private final SearchFragment fragment;

    private SearchFragmentResultClickListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    public static SearchEngine.OnSearchableObjectClickListener create(SearchFragment searchFragment) {
        return new SearchFragmentResultClickListener(searchFragment);
    }

    @Override
    public void onSearchableObjectClick(String str, Object obj) {
        this.fragment.onResultClicked(str, obj);
    }
}
