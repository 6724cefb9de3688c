/*
 * Dialog click listener that forwards a captured Map, the dialog and the clicked index to the
 * controller's _lambda$null$3.
 */
package com.brivivel.android.app.fragments.profiles;

import android.content.DialogInterface;

import java.util.Map;

final class MapDialogCancelListener implements DialogInterface.OnClickListener {
    private final AttendeeSocialController controller;
    /**
     * The same Map instance is passed on every click, so changes made to it elsewhere are visible
     * here.
     */
    private final Map entries;

    private MapDialogCancelListener(AttendeeSocialController controller, Map entries) {
        this.controller = controller;
        this.entries = entries;
    }

    public static DialogInterface.OnClickListener create(AttendeeSocialController controller, Map entries) {
        return new MapDialogCancelListener(controller, entries);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Android passes which as the pressed button constant or the chosen list position.
        controller._lambda$null$3(entries, dialog, which);
    }
}
