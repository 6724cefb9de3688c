/*
 * Click listener for the password dialog's submit action. It captures the activity, both EditText
 * fields, the AlertDialog, the InputMethodManager and the AppInfo.Settings when create runs, and
 * each click forwards all of them plus the clicked view to the activity's passwordSubmitClick.
 * Because it is a View.OnClickListener, it can replace a dialog button's stock handler, which
 * would otherwise dismiss the dialog after every press and so prevent showing validation errors.
 */
package com.brivivel.android.app.activities;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.brivivel.android.app.model.AppInfo;

final class SplashActivityPasswordSubmitClickListener implements View.OnClickListener {
    private final SplashActivity activity;
    private final EditText passwordField;
    private final EditText confirmField;
    private final AlertDialog dialog;
    private final InputMethodManager inputMethodManager;
    private final AppInfo.Settings settings;

    private SplashActivityPasswordSubmitClickListener(SplashActivity activity, EditText passwordField, EditText confirmField, AlertDialog dialog, InputMethodManager inputMethodManager, AppInfo.Settings settings) {
        this.activity = activity;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
        this.dialog = dialog;
        this.inputMethodManager = inputMethodManager;
        this.settings = settings;
    }

    public static View.OnClickListener create(SplashActivity activity, EditText passwordField, EditText confirmField, AlertDialog dialog, InputMethodManager inputMethodManager, AppInfo.Settings settings) {
        return new SplashActivityPasswordSubmitClickListener(activity, passwordField, confirmField, dialog, inputMethodManager, settings);
    }

    @Override
    public void onClick(View v) {
        activity.passwordSubmitClick(passwordField, confirmField, dialog, inputMethodManager, settings, v);
    }
}
