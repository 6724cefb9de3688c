/*
 * Action0 that holds one Toast and cancels it each time it is called, so the toast can be closed
 * from an Rx callback that takes no arguments.
 */
package com.brivivel.android.app.activities;

import android.widget.Toast;

import rx.functions.Action0;

final class ToastCancelAction implements Action0 {
    private final Toast toast;

    private ToastCancelAction(Toast toast) {
        this.toast = toast;
    }

    public static Action0 create(Toast toast) {
        return new ToastCancelAction(toast);
    }


    @Override
    public void call() {
        toast.cancel();
    }
}
