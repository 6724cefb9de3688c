/*
 * Each emitted TimelineDetails is passed to the static PhotoDetailsFragment.ownerOf and its result
 * returned; the single instance is reused by every caller, and a value of another type fails the
 * cast.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.timeline.TimelineDetails;

import rx.functions.Func1;

/**
 * Stateless shared mapper applying ownerOf to timeline details.
 */
final class PhotoDetailsTimelineMapper implements Func1 {
    private static final PhotoDetailsTimelineMapper INSTANCE = new PhotoDetailsTimelineMapper();

    private PhotoDetailsTimelineMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object p1) {
        return PhotoDetailsFragment.ownerOf((TimelineDetails) p1);
    }
}
