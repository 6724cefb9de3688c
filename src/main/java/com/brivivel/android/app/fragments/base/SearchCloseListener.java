/*
 * SearchView.OnCloseListener that defers the close decision to one SearchableFragment's
 * onSearchClosed.
 */
package com.brivivel.android.app.fragments.base;

import android.support.v7.widget.SearchView;

final class SearchCloseListener implements SearchView.OnCloseListener {

    private final SearchableFragment fragment;

    private SearchCloseListener(SearchableFragment fragment) {
        this.fragment = fragment;
    }

    public static SearchView.OnCloseListener create(SearchableFragment fragment) {
        return new SearchCloseListener(fragment);
    }

    @Override
    public boolean onClose() {
        // Under the SearchView contract, true means the listener overrides the default clearing
        // and collapsing of the view, and false lets it proceed.
        return fragment.onSearchClosed();
    }
}
