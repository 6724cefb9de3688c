package com.brivivel.android.app.fragments.slidingmenu;

import rx.functions.Action1;

/**
 * Sets the "no results" text for each query before it is searched.
 */
final class EmptyTextAction implements Action1<String> {
    private final SearchFragment fragment;

    private EmptyTextAction(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<String> create(SearchFragment fragment) {
        return new EmptyTextAction(fragment);
    }

    @Override
    public void call(String query) {
        fragment.showEmptyText(query);
    }
}
