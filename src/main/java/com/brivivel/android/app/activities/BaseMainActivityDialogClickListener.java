/*
 * Dialog click listener bound to the BaseMainActivity given to create. On every button click it
 * forwards the dialog and the button index to that activity's onDialogClick, so all button
 * handling lives in the activity.
 */
package com.brivivel.android.app.activities;

import android.content.DialogInterface;

final class BaseMainActivityDialogClickListener implements DialogInterface.OnClickListener {
    private final BaseMainActivity activity;

    private BaseMainActivityDialogClickListener(BaseMainActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(BaseMainActivity activity) {
        return new BaseMainActivityDialogClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onDialogClick(dialog, which);
    }
}
