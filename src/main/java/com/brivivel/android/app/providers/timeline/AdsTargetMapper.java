/*
 * Stateless Func1 adapter that casts its argument to AdsTarget and returns the result of
 * TimeLineAgregator._lambda$null$14; an argument of any other type fails with ClassCastException.
 */
package com.brivivel.android.app.providers.timeline;

import com.brivivel.android.app.model.ads.AdsTarget;

import rx.functions.Func1;

final class AdsTargetMapper implements Func1 {
    private static final AdsTargetMapper instance = new AdsTargetMapper();

    private AdsTargetMapper() {}

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object adsTarget) {
        return TimeLineAgregator._lambda$null$14((AdsTarget) adsTarget);
    }
}
