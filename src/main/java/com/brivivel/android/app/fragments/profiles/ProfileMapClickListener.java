/*
 * View click listener that hands a captured Map and the clicked view to the
 * AttendeeSocialController's _lambda$null$4.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;

import java.util.Map;

final class ProfileMapClickListener implements View.OnClickListener {
    private final AttendeeSocialController controller;
    /**
     * Held by reference, so every click sees the map's contents at click time.
     */
    private final Map entries;

    private ProfileMapClickListener(AttendeeSocialController controller, Map entries) {
        this.controller = controller;
        this.entries = entries;
    }

    public static View.OnClickListener create(AttendeeSocialController controller, Map entries) {
        return new ProfileMapClickListener(controller, entries);
    }

    @Override
    public void onClick(View view) {
        // Argument order is map first, then the view.
        controller._lambda$null$4(entries, view);
    }
}
