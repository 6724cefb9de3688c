/*
 * RxJava Action1 bound to one SplashActivity. It casts each emitted item to Triple and passes it
 * to the proceed overload that takes a Triple.
 */
package com.brivivel.android.app.activities;

import com.brivivel.android.app.utils.Triple;

final class SplashActivityTripleAction implements rx.functions.Action1 {
    private final SplashActivity activity;

    private SplashActivityTripleAction(SplashActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(SplashActivity activity) {
        return new SplashActivityTripleAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.proceed((Triple)o);
    }
}
