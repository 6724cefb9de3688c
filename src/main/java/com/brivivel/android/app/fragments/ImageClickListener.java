/*
 * Click listener that captures one page's context (container, image view, details and position)
 * and passes it, with the clicked view, to the adapter's onMoreClicked.
 */
package com.brivivel.android.app.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivivel.android.app.model.timeline.TimelineDetails;

final class ImageClickListener implements View.OnClickListener {


    private final PhotoDetailsFragment.PhotoPagerAdapter handler;
    private final ViewGroup container;
    private final ImageView image;
    private final TimelineDetails details;
    /**
     * This is the page index from when the listener was built; it is never recomputed when a click
     * arrives.
     */
    private final int position;

    private ImageClickListener(
            PhotoDetailsFragment.PhotoPagerAdapter handler,
            ViewGroup container,
            ImageView image,
            TimelineDetails details,
            int position) {
        this.handler = handler;
        this.container = container;
        this.image = image;
        this.details = details;
        this.position = position;
    }

    public static View.OnClickListener create(
            PhotoDetailsFragment.PhotoPagerAdapter handler,
            ViewGroup container,
            ImageView image,
            TimelineDetails details,
            int position) {
        return new ImageClickListener(handler, container, image, details, position);
    }

    @Override
    public void onClick(View v) {
        // Both the stored image and the clicked view v are passed; they are the same object only
        // if this listener was set on that image.
        handler.onMoreClicked(container, image, details, position, v);
    }
}
