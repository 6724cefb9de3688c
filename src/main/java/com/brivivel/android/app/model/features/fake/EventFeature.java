package com.brivivel.android.app.model.features.fake;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.base.Feature;

/**
 * Menu entry of the events list of a multi-event app; made by the app, not read from the config.
 */
public class EventFeature extends Feature {

    /**
     * The name comes from the resources of the Context's current locale when this is built.
     */
    public EventFeature(Context context) {
        name = context.getString(R.string.events);
        icon = "events";
    }
}
