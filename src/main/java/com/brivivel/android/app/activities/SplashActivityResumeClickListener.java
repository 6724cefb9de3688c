/*
 * Dialog click listener bound to one SplashActivity. On any button click it forwards the dialog
 * and the button index to the activity's resume, which decides what each button does.
 */
package com.brivivel.android.app.activities;

import android.content.DialogInterface;

final class SplashActivityResumeClickListener implements DialogInterface.OnClickListener {
    private final SplashActivity activity;

    private SplashActivityResumeClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(SplashActivity activity) {
        return new SplashActivityResumeClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.resume(dialog, which);
    }
}
