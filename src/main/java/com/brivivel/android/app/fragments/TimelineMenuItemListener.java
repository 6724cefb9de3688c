/*
 * Menu-item listener whose selection calls the adapter's onHideClicked with the captured details
 * and position and the selected item.
 */
package com.brivivel.android.app.fragments;

import android.view.MenuItem;

import com.brivivel.android.app.model.timeline.TimelineDetails;

final class TimelineMenuItemListener implements MenuItem.OnMenuItemClickListener {

    private final PhotoDetailsFragment.PhotoPagerAdapter handler;
    private final TimelineDetails details;
    /**
     * The position from build time is reused on each selection.
     */
    private final int position;

    private TimelineMenuItemListener(PhotoDetailsFragment.PhotoPagerAdapter handler, TimelineDetails details, int position) {
        this.handler = handler;
        this.details = details;
        this.position = position;
    }

    public static MenuItem.OnMenuItemClickListener create(
            PhotoDetailsFragment.PhotoPagerAdapter handler,
            TimelineDetails details,
            int position) {
        return new TimelineMenuItemListener(handler, details, position);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Android treats a true return as a consumed click, so the adapter's result decides
        // whether other handlers still see it.
        return handler.onHideClicked(details, position, item);
    }
}
