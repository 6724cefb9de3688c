/*
 * Stateless shared Rx mapper that hands each TimelineDetails to LikesListFragment.getLikes and
 * returns its result; one instance serves every caller because it holds no state.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.timeline.TimelineDetails;

import rx.functions.Func1;

final class LikesListTimelineDetailsMapper implements Func1 {
    private static final LikesListTimelineDetailsMapper INSTANCE = new LikesListTimelineDetailsMapper();

    private LikesListTimelineDetailsMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object p1) {
        return LikesListFragment.getLikes((TimelineDetails) p1);
    }
}
