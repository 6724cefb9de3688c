/*
 * Menu-item listener that passes its captured TimelineDetails and the selected item to the
 * adapter's onSaveClicked.
 */
package com.brivivel.android.app.fragments;

import android.view.MenuItem;

import com.brivivel.android.app.model.timeline.TimelineDetails;

final class TimelineOptionMenuItemListener implements MenuItem.OnMenuItemClickListener {

    private final PhotoDetailsFragment.PhotoPagerAdapter handler;
    /**
     * Only the details are captured, with no position, unlike the hide and unhide listeners in
     * this package.
     */
    private final TimelineDetails details;

    private TimelineOptionMenuItemListener(PhotoDetailsFragment.PhotoPagerAdapter handler, TimelineDetails details) {
        this.handler = handler;
        this.details = details;
    }

    public static MenuItem.OnMenuItemClickListener create(
            PhotoDetailsFragment.PhotoPagerAdapter handler,
            TimelineDetails details) {
        return new TimelineOptionMenuItemListener(handler, details);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The result is returned as is, so Android's consumed-click decision rests with
        // onSaveClicked.
        return handler.onSaveClicked(details, item);
    }
}
