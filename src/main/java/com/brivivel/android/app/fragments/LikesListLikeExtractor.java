package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.timeline.TimelineDetails;

import rx.functions.Func1;

/**
 * Stateless shared filter that keeps the likes that are not hidden.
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
        return LikesListFragment.isLikeVisible((TimelineDetails.Like) p1);
    }
}
