/*
 * Dialog click listener binding a controller and a Map. On every click it calls the controller's
 * _lambda$null$5 with that map, the dialog and which.
 */
package com.brivivel.android.app.fragments.profiles;

import android.content.DialogInterface;

import java.util.Map;

final class MapDialogClickListener implements DialogInterface.OnClickListener {
    private final AttendeeSocialController controller;
    private final Map entries;

    private MapDialogClickListener(AttendeeSocialController controller, Map entries) {
        this.controller = controller;
        this.entries = entries;
    }

    public static DialogInterface.OnClickListener create(AttendeeSocialController controller, Map entries) {
        return new MapDialogClickListener(controller, entries);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Compared with MapDialogCancelListener, only the target method differs: _lambda$null$5
        // instead of _lambda$null$3.
        controller._lambda$null$5(entries, dialog, which);
    }
}
