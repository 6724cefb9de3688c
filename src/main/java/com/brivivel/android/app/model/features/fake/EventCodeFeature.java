package com.brivivel.android.app.model.features.fake;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.base.Feature;

/**
 * Menu entry for entering an event code; made by the app, not read from the config.
 */
public class EventCodeFeature extends Feature {

    /**
     * Only name and icon are set here; id and type stay null and priority stays 0.
     */
    public EventCodeFeature(Context context) {
        name = context.getString(R.string.access_code_event);
        icon = "eventcode";
    }
}
