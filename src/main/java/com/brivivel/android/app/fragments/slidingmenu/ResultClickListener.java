package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.utils.SearchEngine;

/**
 * Opens the details of a clicked search result.
 */
final class ResultClickListener implements SearchEngine.OnSearchableObjectClickListener {
    private final SearchFragment fragment;

    private ResultClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public static SearchEngine.OnSearchableObjectClickListener create(SearchFragment fragment) {
        return new ResultClickListener(fragment);
    }

    @Override
    public void onSearchableObjectClick(String featureId, Object item) {
        fragment.onResultClicked(featureId, item);
    }
}
