/*
 * Rx action that hands each emitted TimelineDetails to onPhotoFetched on the captured fragment,
 * together with the boolean, String and int fixed at creation, in that order.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.timeline.TimelineDetails;

import rx.functions.Action1;

final class PhotoDetailsUpdateAction implements Action1 {
    private final PhotoDetailsFragment fragment;
    /**
     * These three values are fixed per instance, so each distinct flag, name and index needs its
     * own action.
     */
    private final boolean flag;
    private final String name;
    private final int index;

    private PhotoDetailsUpdateAction(PhotoDetailsFragment fragment, boolean flag, String name, int index) {
        this.fragment = fragment;
        this.flag = flag;
        this.name = name;
        this.index = index;
    }

    public static Action1 create(PhotoDetailsFragment fragment, boolean flag, String name, int index) {
        return new PhotoDetailsUpdateAction(fragment, flag, name, index);
    }

    @Override
    public void call(Object p1) {
        fragment.onPhotoFetched(flag, name, index, (TimelineDetails) p1);
    }
}
