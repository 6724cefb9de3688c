/*
 * Click listener that ties one TimelineDetails to the pager adapter, so a tap calls
 * onCommentsClicked with those details and the tapped view.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import com.brivivel.android.app.model.timeline.TimelineDetails;

final class DetailsClickListener implements View.OnClickListener {

    private final PhotoDetailsFragment.PhotoPagerAdapter handler;
    /**
     * The reference is fixed at creation, so every tap reports this same details object.
     */
    private final TimelineDetails details;

    private DetailsClickListener(
            PhotoDetailsFragment.PhotoPagerAdapter handler,
            TimelineDetails details) {
        this.handler = handler;
        this.details = details;
    }

    public static View.OnClickListener create(
            PhotoDetailsFragment.PhotoPagerAdapter handler,
            TimelineDetails details) {
        return new DetailsClickListener(handler, details);
    }

    @Override
    public void onClick(View v) {
        handler.onCommentsClicked(details, v);
    }
}
