/*
 * Menu-item listener that carries a flag, a TimelineDetails and a page position, and on selection
 * passes all three plus the item to the adapter's onInappropriateClicked, returning its boolean.
 */
package com.brivivel.android.app.fragments;

import android.view.MenuItem;

import com.brivivel.android.app.model.timeline.TimelineDetails;

final class TimelineFlagMenuItemListener implements MenuItem.OnMenuItemClickListener {

    private final PhotoDetailsFragment.PhotoPagerAdapter handler;
    /**
     * The flag is fixed when the listener is built, so a different flag value needs a new listener
     * rather than a change to this one.
     */
    private final boolean flag;
    private final TimelineDetails details;
    private final int position;

    private TimelineFlagMenuItemListener(PhotoDetailsFragment.PhotoPagerAdapter handler, boolean flag, TimelineDetails details, int position) {
        this.handler = handler;
        this.flag = flag;
        this.details = details;
        this.position = position;
    }

    public static MenuItem.OnMenuItemClickListener create(
            PhotoDetailsFragment.PhotoPagerAdapter handler,
            boolean flag,
            TimelineDetails details,
            int position) {
        return new TimelineFlagMenuItemListener(handler, flag, details, position);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return handler.onInappropriateClicked(flag, details, position, item);
    }
}
