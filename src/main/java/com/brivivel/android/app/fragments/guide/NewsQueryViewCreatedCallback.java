/*
 * Action1 that receives an rx.Notification, which wraps a next value, an error or a completion. It
 * hands the Notification whole to showLoadedState on the captured NewsQueryFragment.
 */
package com.brivivel.android.app.fragments.guide;

final class NewsQueryViewCreatedCallback implements rx.functions.Action1 {

    private final NewsQueryFragment fragment;

    private NewsQueryViewCreatedCallback(NewsQueryFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(NewsQueryFragment fragment) {
        return new NewsQueryViewCreatedCallback(fragment);
    }

    @Override
    public void call(Object value) {
        fragment.showLoadedState((rx.Notification) value);
    }
}
