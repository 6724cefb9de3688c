/*
 * Cancel listener bound to one SplashActivity. When the password dialog is cancelled, by a back
 * press or a cancel() call, it passes the dialog to onPasswordDialogCancel.
 */
package com.brivivel.android.app.activities;

import android.content.DialogInterface;

final class SplashActivityPasswordCancelListener implements DialogInterface.OnCancelListener {
    private final SplashActivity activity;

    private SplashActivityPasswordCancelListener(SplashActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnCancelListener create(SplashActivity activity) {
        return new SplashActivityPasswordCancelListener(activity);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.onPasswordDialogCancel(dialog);
    }
}
