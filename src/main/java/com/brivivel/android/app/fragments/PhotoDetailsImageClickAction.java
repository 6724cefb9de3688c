/*
 * Rx action that holds everything showMoreMenu needs except the Attendee: the adapter, container,
 * image view, timeline details and position are captured at creation, and the emitted Attendee is
 * added on each call.
 */
package com.brivivel.android.app.fragments;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.timeline.TimelineDetails;

import rx.functions.Action1;

final class PhotoDetailsImageClickAction implements Action1 {
    private final PhotoDetailsFragment.PhotoPagerAdapter actions;
    private final ViewGroup container;
    private final ImageView imageView;
    private final TimelineDetails details;
    /**
     * Copied as an int at creation, so later changes to the caller's position variable do not
     * affect this action.
     */
    private final int position;

    private PhotoDetailsImageClickAction(PhotoDetailsFragment.PhotoPagerAdapter actions,
                                         ViewGroup container, ImageView imageView,
                                         TimelineDetails details, int position) {
        this.actions = actions;
        this.container = container;
        this.imageView = imageView;
        this.details = details;
        this.position = position;
    }

    public static Action1 create(PhotoDetailsFragment.PhotoPagerAdapter actions,
                                 ViewGroup container, ImageView imageView,
                                 TimelineDetails details, int position) {
        return new PhotoDetailsImageClickAction(actions, container, imageView, details, position);
    }

    @Override
    public void call(Object p1) {
        // Argument order must match showMoreMenu's parameters; the emitted value goes last.
        actions.showMoreMenu(container, imageView, details, position, (Attendee) p1);
    }
}
