/*
 * Reports each Throwable, with the activity captured at creation, to
 * FlowUtils._lambda$loginCheckAction$5 from an RxJava Action1 that returns nothing.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.activities.base.BaseAppActivity;

import rx.functions.Action1;

final class LoginCheckErrorAction implements Action1 {
    private final BaseAppActivity activity;

    private LoginCheckErrorAction(BaseAppActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(BaseAppActivity activity) {
        return new LoginCheckErrorAction(activity);
    }

    @Override
    public void call(Object throwable) {
        // A non-Throwable item fails this cast before the handler is reached.
        FlowUtils._lambda$loginCheckAction$5(activity, (Throwable) throwable);
    }
}
