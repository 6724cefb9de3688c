/*
 * Func1 that takes a Void signal and returns the fragment's loadTweetChunks result for the
 * captured PublishSubject. This lets each signal be mapped to a freshly loaded result.
 */
package com.brivivel.android.app.fragments.guide;

final class ViewCreatedFunction implements rx.functions.Func1 {
    private final TwitterQueryFragment fragment;
    private final rx.subjects.PublishSubject subject;

    private ViewCreatedFunction(TwitterQueryFragment fragment, rx.subjects.PublishSubject subject) {
        this.fragment = fragment;
        this.subject = subject;
    }

    public static rx.functions.Func1 of(TwitterQueryFragment fragment, rx.subjects.PublishSubject subject) {
        return new ViewCreatedFunction(fragment, subject);
    }

    @Override
    public Object call(Object o) {
        // The cast accepts only null, which is the sole value of type Void.
        return fragment.loadTweetChunks(subject, (Void) o);
    }
}
