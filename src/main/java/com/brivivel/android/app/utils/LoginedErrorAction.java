/*
 * Passes each Throwable plus a captured activity to FlowUtils._lambda$loginedAction$3, as an
 * RxJava Action1 with no result.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.activities.base.BaseAppActivity;

import rx.functions.Action1;

final class LoginedErrorAction implements Action1 {
    private final BaseAppActivity activity;

    private LoginedErrorAction(BaseAppActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(BaseAppActivity activity) {
        return new LoginedErrorAction(activity);
    }

    @Override
    public void call(Object throwable) {
        // Casting first means a non-Throwable item throws before the handler runs.
        FlowUtils._lambda$loginedAction$3(activity, (Throwable) throwable);
    }
}
