/*
 * Dialog click listener for the positive choice of a retry prompt, bound to one SplashActivity. It
 * forwards the dialog and the button index to the two-argument overload of the activity's proceed.
 */
package com.brivivel.android.app.activities;

import android.content.DialogInterface;

final class SplashActivityRetryPositiveListener implements DialogInterface.OnClickListener {
    private final SplashActivity activity;

    private SplashActivityRetryPositiveListener(SplashActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(SplashActivity activity) {
        return new SplashActivityRetryPositiveListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.proceed(dialog, which);
    }
}
