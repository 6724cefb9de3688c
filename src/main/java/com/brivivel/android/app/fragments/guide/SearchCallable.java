/*
 * Defers a search: the captured fragment, query and maxId are held until call runs, and only then
 * is fragment.searchTweets invoked with them.
 */
package com.brivivel.android.app.fragments.guide;

final class SearchCallable implements rx.functions.Func0 {
    private final TwitterQueryFragment fragment;
    private final String query;
    /**
     * Boxed Long, so null can be stored here and passed on unchanged.
     */
    private final Long maxId;

    private SearchCallable(TwitterQueryFragment fragment, String query, Long maxId) {
        this.fragment = fragment;
        this.query = query;
        this.maxId = maxId;
    }

    public static rx.functions.Func0 of(TwitterQueryFragment fragment, String query, Long maxId) {
        return new SearchCallable(fragment, query, maxId);
    }

    @Override
    public Object call() {
        return fragment.searchTweets(query, maxId);
    }
}
