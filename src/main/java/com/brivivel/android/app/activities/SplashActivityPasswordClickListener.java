/*
 * Dialog click listener that captures a SplashActivity and the AppInfo.Settings given to create.
 * It forwards each button click to onPasswordDialogClick, together with those settings, the dialog
 * and the button index. For AlertDialog buttons that index is a constant such as BUTTON_POSITIVE
 * (-1) or BUTTON_NEGATIVE (-2).
 */
package com.brivivel.android.app.activities;

import android.content.DialogInterface;

import com.brivivel.android.app.model.AppInfo;

final class SplashActivityPasswordClickListener implements DialogInterface.OnClickListener {
    private final SplashActivity activity;
    private final AppInfo.Settings settings;

    private SplashActivityPasswordClickListener(SplashActivity activity, AppInfo.Settings settings) {
        this.activity = activity;
        this.settings = settings;
    }

    public static DialogInterface.OnClickListener create(SplashActivity activity, AppInfo.Settings settings) {
        return new SplashActivityPasswordClickListener(activity, settings);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onPasswordDialogClick(settings, dialog, which);
    }
}
