/*
 * Rx action with no arguments that dismisses the Dialog captured at creation, so a stream step or
 * a termination hook can close it.
 */
package com.brivivel.android.app.fragments.slidingmenu;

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
        dialog.dismiss();
    }
}
