/*
 * Dialog button listener that binds an EventBadgeSettingsFragment and a BadgePanelFragment at
 * creation. On a click it passes the badge fragment, the dialog and the int from
 * DialogInterface.OnClickListener to saveAndSubmit. That int identifies the pressed button or
 * item, so saveAndSubmit can tell presses apart.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.DialogInterface;

final class EventBadgeSettingsBackListener implements DialogInterface.OnClickListener {

    private final EventBadgeSettingsFragment fragment;

    private final BadgePanelFragment badgeFragment;

    private EventBadgeSettingsBackListener(EventBadgeSettingsFragment fragment,
                                           BadgePanelFragment badgeFragment) {
        this.fragment = fragment;
        this.badgeFragment = badgeFragment;
    }

    public static DialogInterface.OnClickListener create(EventBadgeSettingsFragment fragment,
                                                         BadgePanelFragment badgeFragment) {
        return new EventBadgeSettingsBackListener(fragment, badgeFragment);
    }

    @Override final public void onClick(DialogInterface dialogInterface, int i) {
        fragment.saveAndSubmit(badgeFragment, dialogInterface, i);
    }
}
