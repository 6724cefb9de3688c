/*
 * Wraps a plain android.app.Dialog in an RxJava Action0; each time call runs, it dismisses that
 * dialog.
 */
package com.brivivel.android.app.activities;

import android.app.Dialog;

final class DialogDismissAction implements rx.functions.Action0 {
    private final Dialog dialog;

    private DialogDismissAction(Dialog dialog) {
        this.dialog = dialog;
    }

    public static rx.functions.Action0 create(Dialog dialog) {
        return new DialogDismissAction(dialog);
    }

    @Override
    public void call() {
        // This accepts any Dialog subclass, not just AlertDialog.
        dialog.dismiss();
    }
}
