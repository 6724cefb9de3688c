/*
 * Click listener that captures a SplashActivity, an InputMethodManager and an AlertDialog when
 * create runs. On each click it hands all three, plus the clicked view, to the activity's
 * hideKeyboardClick. Because the dialog is captured, the handler gets the exact dialog this
 * listener was built for, not one looked up when the click happens.
 */
package com.brivivel.android.app.activities;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SplashActivityHideKeyboardClickListener implements View.OnClickListener {
    private final SplashActivity activity;
    private final InputMethodManager inputMethodManager;
    private final AlertDialog dialog;

    private SplashActivityHideKeyboardClickListener(SplashActivity activity, InputMethodManager inputMethodManager, AlertDialog dialog) {
        this.activity = activity;
        this.inputMethodManager = inputMethodManager;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(SplashActivity activity, InputMethodManager inputMethodManager, AlertDialog dialog) {
        return new SplashActivityHideKeyboardClickListener(activity, inputMethodManager, dialog);
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboardClick(inputMethodManager, dialog, v);
    }
}
