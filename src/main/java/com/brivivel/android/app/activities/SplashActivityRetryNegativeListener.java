/*
 * Dialog click listener for the negative choice of a retry prompt, bound to one SplashActivity. It
 * forwards the dialog and the button index to the activity's cancelRetry.
 */
package com.brivivel.android.app.activities;

import android.content.DialogInterface;

final class SplashActivityRetryNegativeListener implements DialogInterface.OnClickListener {
    private final SplashActivity activity;

    private SplashActivityRetryNegativeListener(SplashActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(SplashActivity activity) {
        return new SplashActivityRetryNegativeListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.cancelRetry(dialog, which);
    }
}
