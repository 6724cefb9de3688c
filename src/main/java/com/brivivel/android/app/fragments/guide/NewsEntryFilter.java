/*
 * Func1 fixed to one query string that casts each entry to RssFeed.RssEntry and returns the result
 * of NewsQueryFragment.matchesQuery for that query and entry.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.rss.RssFeed;

final class NewsEntryFilter implements rx.functions.Func1 {

    private final String query;

    private NewsEntryFilter(String query) {
        this.query = query;
    }

    public static rx.functions.Func1 create(String query) {
        return new NewsEntryFilter(query);
    }

    @Override
    public Object call(Object entry) {
        return NewsQueryFragment.matchesQuery(query, (RssFeed.RssEntry) entry);
    }
}
