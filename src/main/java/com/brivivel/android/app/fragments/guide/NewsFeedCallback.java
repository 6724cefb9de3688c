/*
 * Stateless Action1 with one shared instance that passes each emitted RssFeed to the static
 * NewsQueryFragment.extractImageUrls.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.rss.RssFeed;

final class NewsFeedCallback implements rx.functions.Action1 {

    private static final NewsFeedCallback INSTANCE = new NewsFeedCallback();

    private NewsFeedCallback() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object feed) {
        NewsQueryFragment.extractImageUrls((RssFeed) feed);
    }
}
