/*
 * Dialog button listener that passes the dialog and the clicked button index to the fragment's
 * finishOnLeave; it matches EventBadgeBackPressedFirstListener except for the fragment handler it
 * calls.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.DialogInterface;

final class EventBadgeBackPressedSecondListener implements DialogInterface.OnClickListener {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeBackPressedSecondListener(EventBadgeSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(EventBadgeSettingsFragment fragment) {
        return new EventBadgeBackPressedSecondListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.finishOnLeave(dialog, which);
    }

}
