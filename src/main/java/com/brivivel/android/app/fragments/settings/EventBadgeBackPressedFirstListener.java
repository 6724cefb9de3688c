/*
 * Dialog button listener that passes the dialog and the clicked button index unchanged to the
 * fragment's finishOnDiscard, so the fragment alone decides what the click does.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.DialogInterface;

final class EventBadgeBackPressedFirstListener implements DialogInterface.OnClickListener {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeBackPressedFirstListener(EventBadgeSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(EventBadgeSettingsFragment fragment) {
        return new EventBadgeBackPressedFirstListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        fragment.finishOnDiscard(dialog, i);
    }

}
