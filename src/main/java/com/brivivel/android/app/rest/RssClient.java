package com.brivivel.android.app.rest;

import com.brivivel.android.app.model.rss.RssFeedResponse;

import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

/**
 * Reads an RSS feed through a feed-to-JSON service: the answer is the feed's entries as
 * responseData.feed.entries.
 */
public interface RssClient {

    /**
     * v=1.0 is fixed in the path; q and num are appended after it, giving
     * /load?v=1.0&q=...&num=10.
     */
    @GET("/load?v=1.0")
    Observable<RssFeedResponse> getRssFeed(@Query("q") String feedUrl, @Query("num") int count);
}
