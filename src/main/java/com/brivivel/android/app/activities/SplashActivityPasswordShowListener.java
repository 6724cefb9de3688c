/*
 * Show listener for the password dialog. It captures the activity, the password and confirm
 * fields, the AlertDialog and the AppInfo.Settings. When the dialog appears, it forwards all of
 * them, plus the shown DialogInterface, to setOnPasswordShowListener.
 */
package com.brivivel.android.app.activities;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.brivivel.android.app.model.AppInfo;

final class SplashActivityPasswordShowListener implements DialogInterface.OnShowListener {
    private final SplashActivity activity;
    private final EditText passwordField;
    private final EditText confirmField;
    private final AlertDialog dialog;
    private final AppInfo.Settings settings;

    private SplashActivityPasswordShowListener(SplashActivity activity, EditText passwordField, EditText confirmField, AlertDialog dialog, AppInfo.Settings settings) {
        this.activity = activity;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
        this.dialog = dialog;
        this.settings = settings;
    }

    public static DialogInterface.OnShowListener create(SplashActivity activity, EditText passwordField, EditText confirmField, AlertDialog dialog, AppInfo.Settings settings) {
        return new SplashActivityPasswordShowListener(activity, passwordField, confirmField, dialog, settings);
    }

    @Override
    public void onShow(DialogInterface d) {
        // An AlertDialog's buttons exist only once it has been shown, so setup that needs them has
        // to run from onShow and not before.
        activity.setOnPasswordShowListener(passwordField, confirmField, dialog, settings, d);
    }
}
