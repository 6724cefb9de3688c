/*
 * Stateless Func1 with one shared instance that maps an RssFeedResponse to the result of the
 * static NewsQueryFragment.extractFeed.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.rss.RssFeedResponse;

final class NewsResponseMapper implements rx.functions.Func1 {

    private static final NewsResponseMapper INSTANCE = new NewsResponseMapper();

    private NewsResponseMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object response) {
        return NewsQueryFragment.extractFeed((RssFeedResponse) response);
    }
}
