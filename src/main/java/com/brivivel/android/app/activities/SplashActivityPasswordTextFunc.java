/*
 * Func0 that captures one EditText and, on each call, returns SplashActivity.getFieldText for it.
 * The text is read when call runs, not when the func is created.
 */
package com.brivivel.android.app.activities;

import android.widget.EditText;

final class SplashActivityPasswordTextFunc implements rx.functions.Func0 {
    private final EditText field;

    private SplashActivityPasswordTextFunc(EditText field) {
        this.field = field;
    }

    public static rx.functions.Func0 create(EditText field) {
        return new SplashActivityPasswordTextFunc(field);
    }

    @Override
    public Object call() {
        return SplashActivity.getFieldText(field);
    }
}
