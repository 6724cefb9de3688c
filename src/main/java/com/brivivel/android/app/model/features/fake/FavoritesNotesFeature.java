package com.brivivel.android.app.model.features.fake;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.base.Feature;

/**
 * Menu entry of the favorites and notes; made by the app, not read from the config.
 */
public class FavoritesNotesFeature extends Feature {

    /**
     * Built in code, so it has no id or type; priority stays 0.
     */
    public FavoritesNotesFeature(Context context) {
        name = context.getString(R.string.favorites_notes);
        icon = "favorites_notes";
    }
}
