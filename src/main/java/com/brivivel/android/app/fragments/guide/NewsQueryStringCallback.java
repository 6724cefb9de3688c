/*
 * Action1 that casts each emitted value to String and forwards it to onSearchQueryChanged on the
 * NewsQueryFragment captured when create was called.
 */
package com.brivivel.android.app.fragments.guide;

final class NewsQueryStringCallback implements rx.functions.Action1 {

    private final NewsQueryFragment fragment;

    private NewsQueryStringCallback(NewsQueryFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(NewsQueryFragment fragment) {
        return new NewsQueryStringCallback(fragment);
    }

    @Override
    public void call(Object query) {
        fragment.onSearchQueryChanged((String) query);
    }
}
