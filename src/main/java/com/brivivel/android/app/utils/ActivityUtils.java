package com.brivivel.android.app.utils;

import android.content.Intent;

import com.brivivel.android.app.activities.BaseMainActivity;
import com.brivivel.android.app.activities.DetailsActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.base.BaseAppFragment;

/**
 * Intents that open the app's own screens.
 */
public class ActivityUtils {

    /** Opens the fragment in a details screen of the event, over the activity. */
    public static Intent detailsActivityIntent(String eventId, BaseAppActivity activity, BaseAppFragment fragment) {
        // The app id comes from the activity, so the details screen opens for the caller's app.
        return BaseMainActivity.intent(activity, DetailsActivity.class, activity.appId, eventId, fragment);
    }
}
