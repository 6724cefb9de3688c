/*
 * Func2 that pairs a Long with a Void signal. It forwards both, with the captured query and
 * BehaviorSubject, to the fragment's searchChunk and returns the result.
 */
package com.brivivel.android.app.fragments.guide;

final class TweetChunkFunction implements rx.functions.Func2 {
    private final TwitterQueryFragment fragment;
    private final String query;
    private final rx.subjects.BehaviorSubject subject;

    private TweetChunkFunction(TwitterQueryFragment fragment, String query, rx.subjects.BehaviorSubject subject) {
        this.fragment = fragment;
        this.query = query;
        this.subject = subject;
    }

    public static rx.functions.Func2 of(TwitterQueryFragment fragment, String query, rx.subjects.BehaviorSubject subject) {
        return new TweetChunkFunction(fragment, query, subject);
    }

    @Override
    public Object call(Object o, Object o1) {
        // A Void value can only be null, so the second argument signals an event without carrying
        // data. The Long is passed through as given, including null.
        return fragment.searchChunk(query, subject, (Long) o, (Void) o1);
    }
}
