/*
 * Action bound to one fragment and one TwitterAdapter. Each emitted List is passed, with that
 * adapter, to the fragment's showTweets.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.adapters.guide.TwitterAdapter;

import java.util.List;

final class TweetAdapterAction implements rx.functions.Action1 {
    private final TwitterQueryFragment fragment;
    /**
     * Held here so every list delivered to this action goes to the same adapter instance.
     */
    private final TwitterAdapter adapter;

    private TweetAdapterAction(TwitterQueryFragment fragment, TwitterAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    public static rx.functions.Action1 of(TwitterQueryFragment fragment, TwitterAdapter adapter) {
        return new TweetAdapterAction(fragment, adapter);
    }

    @Override
    public void call(Object o) {
        fragment.showTweets(adapter, (List) o);
    }
}
