/*
 * Stateless shared Rx mapper that turns each TimelineDetails.Like into whatever
 * LikesListFragment.getLikeAttendeeId returns for it, for use in map steps.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.timeline.TimelineDetails;

import rx.functions.Func1;

final class LikesListLikeMapper implements Func1 {
    private static final LikesListLikeMapper INSTANCE = new LikesListLikeMapper();

    private LikesListLikeMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object p1) {
        return LikesListFragment.getLikeAttendeeId((TimelineDetails.Like) p1);
    }
}
