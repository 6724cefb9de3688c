package com.brivivel.android.app.fragments;

import android.util.Pair;

import com.brivivel.android.app.model.timeline.TimelineDetails;

import rx.Observable;
import rx.functions.Func1;

/**
 * Maps details to an inner Observable of string pairs, suited to flatMap-style chaining.
 */
final class PostDetailsDetailsFunc implements Func1<TimelineDetails, Observable<Pair<String, String>>> {

    private final PostDetailsFragment fragment;

    private PostDetailsDetailsFunc(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Observable<Pair<String, String>> call(TimelineDetails details) {
        // The returned Observable comes entirely from the fragment. This class adds no scheduling
        // or error handling.
        return fragment.loadPairFromDetails(details);
    }

    public static Func1<TimelineDetails, Observable<Pair<String, String>>>
        create(PostDetailsFragment fragment) {
        return new PostDetailsDetailsFunc(fragment);
    }

}
