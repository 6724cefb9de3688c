/*
 * Action that casts each emitted value to String and passes it to the captured fragment's
 * showEmptyText.
 */
package com.brivivel.android.app.fragments.guide;

final class SearchQueryAction implements rx.functions.Action1 {
    private final TwitterQueryFragment fragment;

    private SearchQueryAction(TwitterQueryFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 of(TwitterQueryFragment fragment) {
        return new SearchQueryAction(fragment);
    }

    @Override
    public void call(Object o) {
        // A value that is not a String fails this cast with ClassCastException.
        fragment.showEmptyText((String) o);
    }
}
