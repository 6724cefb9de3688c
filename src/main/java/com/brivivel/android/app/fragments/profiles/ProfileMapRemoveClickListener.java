/*
 * View click listener pairing a controller with a Map. Each click forwards that map and the
 * clicked view to the controller's _lambda$null$6.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;

import java.util.Map;

final class ProfileMapRemoveClickListener implements View.OnClickListener {
    private final AttendeeSocialController controller;
    private final Map entries;

    private ProfileMapRemoveClickListener(AttendeeSocialController controller, Map entries) {
        this.controller = controller;
        this.entries = entries;
    }

    public static View.OnClickListener create(AttendeeSocialController controller, Map entries) {
        return new ProfileMapRemoveClickListener(controller, entries);
    }

    @Override
    public void onClick(View view) {
        // Same shape as ProfileMapClickListener, but calling _lambda$null$6 rather than
        // _lambda$null$4.
        controller._lambda$null$6(entries, view);
    }
}
