package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.timeline.TimelineDetails;

import rx.functions.Func1;

/**
 * Stateless shared key extractor that reads a like's timestamp, for example as an ordering key.
 */
final class LikesListLikeExtractor implements Func1 {
    private static final LikesListLikeExtractor INSTANCE = new LikesListLikeExtractor();

    private LikesListLikeExtractor() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object p1) {
        return LikesListFragment.getLikeTimestamp((TimelineDetails.Like) p1);
    }
}
