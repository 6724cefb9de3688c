package com.brivivel.android.app.activities;

import android.widget.Toast;

import rx.c.a_2;

final class ToastCancelAction implements a_2 {
    private final Toast toast;

    private ToastCancelAction(Toast toast) {
        this.toast = toast;
    }

    public static a_2 create(Toast toast) {
        return new ToastCancelAction(toast);
    }


    @Override
    public void a() {
        toast.cancel();
    }
}
