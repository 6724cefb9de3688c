package com.brivivel.android.app.fragments.slidingmenu;

import rx.functions.Action1;

/**
 * Close click of the search box.
 */
final class CloseClickAction implements Action1<Void> {
    private final SearchFragment fragment;

    private CloseClickAction(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Void> create(SearchFragment fragment) {
        return new CloseClickAction(fragment);
    }

    @Override
    public void call(Void click) {
        fragment.onCloseClicked(click);
    }
}
