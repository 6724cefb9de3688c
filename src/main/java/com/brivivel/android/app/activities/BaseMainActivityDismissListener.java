/*
 * Dialog dismiss listener bound to one BaseMainActivity. Each time the dialog it is attached to is
 * dismissed, by any route, it hands that dialog to the activity's onDialogDismiss.
 */
package com.brivivel.android.app.activities;

import android.content.DialogInterface;

final class BaseMainActivityDismissListener implements DialogInterface.OnDismissListener {
    private final BaseMainActivity activity;

    private BaseMainActivityDismissListener(BaseMainActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnDismissListener create(BaseMainActivity activity) {
        return new BaseMainActivityDismissListener(activity);
    }

    @Override
    public void onDismiss(DialogInterface d) {
        activity.onDialogDismiss(d);
    }
}
