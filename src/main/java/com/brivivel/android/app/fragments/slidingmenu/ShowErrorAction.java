package com.brivivel.android.app.fragments.slidingmenu;

import rx.functions.Action1;

/**
 * Shows a search failure.
 */
final class ShowErrorAction implements Action1<Throwable> {
    private final SearchFragment fragment;

    private ShowErrorAction(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(SearchFragment fragment) {
        return new ShowErrorAction(fragment);
    }

    @Override
    public void call(Throwable error) {
        fragment.showError(error);
    }
}
