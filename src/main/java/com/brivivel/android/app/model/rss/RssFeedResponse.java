package com.brivivel.android.app.model.rss;

/**
 * Response of the feed service: responseData.feed is the feed.
 */
public class RssFeedResponse {
    /**
     * The feed is reached through responseData.feed, so both levels need a null check.
     */
    public ResponseData responseData;

    public static class ResponseData {
        public RssFeed feed;
    }
}
