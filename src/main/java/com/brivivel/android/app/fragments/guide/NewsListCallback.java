/*
 * Action1 that passes each emitted List, together with the NewsAdapter fixed at creation, to
 * NewsQueryFragment.showEntries.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.adapters.guide.NewsAdapter;

import java.util.List;

final class NewsListCallback implements rx.functions.Action1 {

    private final NewsQueryFragment fragment;
    private final NewsAdapter adapter;

    private NewsListCallback(NewsQueryFragment fragment, NewsAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    public static rx.functions.Action1 create(NewsQueryFragment fragment, NewsAdapter adapter) {
        return new NewsListCallback(fragment, adapter);
    }

    @Override
    public void call(Object entries) {
        // The cast is to a raw List, so element types go unchecked here; a wrong element type only
        // shows up where showEntries reads it.
        fragment.showEntries(adapter, (List) entries);
    }
}
