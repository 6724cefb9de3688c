/*
 * Menu-item listener that ties a TimelineDetails to the adapter and, when the item is selected,
 * calls onEditClicked with those details and the chosen item.
 */
package com.brivivel.android.app.fragments;

import android.view.MenuItem;

import com.brivivel.android.app.model.timeline.TimelineDetails;

final class TimelineDetailsMenuItemListener implements MenuItem.OnMenuItemClickListener {

    private final PhotoDetailsFragment.PhotoPagerAdapter handler;
    private final TimelineDetails details;

    private TimelineDetailsMenuItemListener(PhotoDetailsFragment.PhotoPagerAdapter handler, TimelineDetails details) {
        this.handler = handler;
        this.details = details;
    }

    public static MenuItem.OnMenuItemClickListener create(
            PhotoDetailsFragment.PhotoPagerAdapter handler,
            TimelineDetails details) {
        return new TimelineDetailsMenuItemListener(handler, details);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The adapter's boolean is returned unchanged; under Android's menu contract, true marks
        // the click as consumed, so no further handling runs for it.
        return handler.onEditClicked(details, item);
    }
}
