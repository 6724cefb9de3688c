/*
 * Cancel listener bound to one SplashActivity. When the dialog is cancelled, by a back press or a
 * cancel() call, it passes the dialog to onResumeDialogCancel; a plain dismiss does not reach it.
 */
package com.brivivel.android.app.activities;

import android.content.DialogInterface;

final class SplashActivityCancelListener implements DialogInterface.OnCancelListener {
    private final SplashActivity activity;

    private SplashActivityCancelListener(SplashActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnCancelListener create(SplashActivity activity) {
        return new SplashActivityCancelListener(activity);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.onResumeDialogCancel(dialog);
    }
}
