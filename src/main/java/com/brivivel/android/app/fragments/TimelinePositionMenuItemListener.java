/*
 * Menu-item listener that, on selection, calls the adapter's onUnhideClicked with the captured
 * details, a captured page position and the item, returning its result.
 */
package com.brivivel.android.app.fragments;

import android.view.MenuItem;

import com.brivivel.android.app.model.timeline.TimelineDetails;

final class TimelinePositionMenuItemListener implements MenuItem.OnMenuItemClickListener {

    private final PhotoDetailsFragment.PhotoPagerAdapter handler;
    private final TimelineDetails details;
    /**
     * Set once at creation, so selecting the item several times reports the same position each
     * time.
     */
    private final int position;

    private TimelinePositionMenuItemListener(PhotoDetailsFragment.PhotoPagerAdapter handler, TimelineDetails details, int position) {
        this.handler = handler;
        this.details = details;
        this.position = position;
    }

    public static MenuItem.OnMenuItemClickListener create(
            PhotoDetailsFragment.PhotoPagerAdapter handler,
            TimelineDetails details,
            int position) {
        return new TimelinePositionMenuItemListener(handler, details, position);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // A true result marks the menu click as consumed under Android's menu contract.
        return handler.onUnhideClicked(details, position, item);
    }
}
