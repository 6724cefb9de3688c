/*
 * Wraps one AlertDialog in an RxJava Action0; each time call runs, it cancels that dialog.
 */
package com.brivivel.android.app.activities;

import android.support.v7.app.AlertDialog;

final class AlertDialogCancelAction implements rx.functions.Action0 {
    private final AlertDialog dialog;

    private AlertDialogCancelAction(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static rx.functions.Action0 create(AlertDialog dialog) {
        return new AlertDialogCancelAction(dialog);
    }

    @Override
    public void call() {
        // Unlike dismiss, cancel also fires the dialog's cancel listener before closing it.
        dialog.cancel();
    }
}
