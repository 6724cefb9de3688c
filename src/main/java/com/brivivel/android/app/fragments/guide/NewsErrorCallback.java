/*
 * Error Action1 that carries both a NewsQueryFragment and a NewsAdapter, so onFeedError receives
 * the adapter chosen when the callback was built along with the Throwable.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.adapters.guide.NewsAdapter;

final class NewsErrorCallback implements rx.functions.Action1 {

    private final NewsQueryFragment fragment;
    private final NewsAdapter adapter;

    private NewsErrorCallback(NewsQueryFragment fragment, NewsAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    public static rx.functions.Action1 create(NewsQueryFragment fragment, NewsAdapter adapter) {
        return new NewsErrorCallback(fragment, adapter);
    }

    @Override
    public void call(Object error) {
        fragment.onFeedError(adapter, (Throwable) error);
    }
}
