package com.brivivel.android.app.model.features.fake;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.base.Feature;

/**
 * Menu entry of the timeline; made by the app, not read from the config.
 */
public class TimeLineFeature extends Feature {

    /**
     * Needs a Context for the localized name; id and type stay null.
     */
    public TimeLineFeature(Context context) {
        name = context.getString(R.string.timeline);
        icon = "timeline";
    }
}
