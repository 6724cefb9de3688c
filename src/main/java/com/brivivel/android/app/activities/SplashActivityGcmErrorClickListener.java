/*
 * Dialog click listener that captures one GcmUtils.GcmError when create runs. On any button click
 * it passes that error, the dialog and the button index to the static
 * SplashActivity.onGcmErrorClick, and it holds no activity reference.
 */
package com.brivivel.android.app.activities;

import android.content.DialogInterface;

import com.brivivel.android.app.gcm.GcmUtils;

final class SplashActivityGcmErrorClickListener implements DialogInterface.OnClickListener {
    private final GcmUtils.GcmError error;

    private SplashActivityGcmErrorClickListener(GcmUtils.GcmError error) {
        this.error = error;
    }

    public static DialogInterface.OnClickListener create(GcmUtils.GcmError error) {
        return new SplashActivityGcmErrorClickListener(error);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SplashActivity.onGcmErrorClick(error, dialog, which);
    }
}
