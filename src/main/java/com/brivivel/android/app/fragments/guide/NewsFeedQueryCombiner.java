/*
 * Stateless Func2 that combines an RssFeed with a query String through
 * NewsQueryFragment.filterFeed; the argument order is fixed, with the feed first and the query
 * second.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.rss.RssFeed;

final class NewsFeedQueryCombiner implements rx.functions.Func2 {

    private static final NewsFeedQueryCombiner INSTANCE = new NewsFeedQueryCombiner();

    private NewsFeedQueryCombiner() {
    }

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object feed, Object query) {
        return NewsQueryFragment.filterFeed((RssFeed) feed, (String) query);
    }
}
