/*
 * Click listener that passes a captured ArrayList and TimelineDetails, plus the clicked view, to
 * the adapter's onLikesClicked.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import com.brivivel.android.app.model.timeline.TimelineDetails;

import java.util.ArrayList;

final class ListDetailsClickListener implements View.OnClickListener {

    private final PhotoDetailsFragment.PhotoPagerAdapter handler;
    /**
     * Holds the list reference given to create rather than a copy, so changes made to that list
     * later are seen when the click fires; the list is raw, so element types are unchecked.
     */
    private final ArrayList list;
    private final TimelineDetails details;

    private ListDetailsClickListener(
            PhotoDetailsFragment.PhotoPagerAdapter handler,
            ArrayList list,
            TimelineDetails details) {
        this.handler = handler;
        this.list = list;
        this.details = details;
    }

    public static View.OnClickListener create(
            PhotoDetailsFragment.PhotoPagerAdapter handler,
            ArrayList list,
            TimelineDetails details) {
        return new ListDetailsClickListener(handler, list, details);
    }

    @Override
    public void onClick(View v) {
        handler.onLikesClicked(list, details, v);
    }
}
