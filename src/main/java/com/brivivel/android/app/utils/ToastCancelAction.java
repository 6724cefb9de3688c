/*
 * Action0 holding one Toast. Each call runs Toast.cancel on it directly, with no helper in
 * between.
 */
package com.brivivel.android.app.utils;

import android.widget.Toast;

import rx.functions.Action0;

final class ToastCancelAction implements Action0 {

    private final Toast toast;

    private ToastCancelAction(Toast t) {
        toast = t;
    }

    public static Action0 create(Toast t) {
        return new ToastCancelAction(t);
    }

    @Override
    public void call() {
        toast.cancel();
    }
}
