/*
 * Wraps one AlertDialog in an RxJava Action0; each time call runs, it dismisses that dialog.
 */
package com.brivivel.android.app.activities;

import android.support.v7.app.AlertDialog;

final class AlertDialogDismissAction implements rx.functions.Action0 {
    private final AlertDialog dialog;

    private AlertDialogDismissAction(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static rx.functions.Action0 create(AlertDialog dialog) {
        return new AlertDialogDismissAction(dialog);
    }

    @Override
    public void call() {
        // Dismissing fires only the dismiss listener, not the cancel listener that cancel would
        // trigger.
        dialog.dismiss();
    }
}
