package com.brivivel.android.app.adapters.timeline;

import com.brivivel.android.app.activities.base.BaseAppActivity;

/**
 * The screen a social (timeline) adapter lives in.
 */
public interface SocialAdapterContainer {
    /**
     * The activity that rows use to switch content and to reach the Keen reporting helper.
     */
    BaseAppActivity getBaseActivity();

    /**
     * Rows with horizontal swiping (photo groups, recent attendees) turn the screen's pull to
     * refresh off while they are being swiped.
     */
    void disableSwipeToRefresh(boolean disable);
}
