/*
 * Dialog button listener that passes the dialog and the clicked button index straight to the
 * fragment's login-opening handler; the dialog keeps the fragment reachable for as long as it
 * holds this listener.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.DialogInterface;

final class EventBadgeDialogClickListener implements DialogInterface.OnClickListener {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeDialogClickListener(EventBadgeSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(EventBadgeSettingsFragment fragment) {
        return new EventBadgeDialogClickListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        fragment.openEventbriteLogin(dialog, i);
    }

}
