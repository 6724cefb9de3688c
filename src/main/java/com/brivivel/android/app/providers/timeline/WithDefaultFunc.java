/*
 * Func1 holding an untyped tag fixed at creation. Each call passes the tag and the argument, named
 * getBriefcaseAge and cast to Observable, to TimeLineAgregator._lambda$withDefault$28.
 */
package com.brivivel.android.app.providers.timeline;

import rx.Observable;
import rx.functions.Func1;

final class WithDefaultFunc implements Func1 {
    private final Object tag;

    private WithDefaultFunc(Object tag) {
        this.tag = tag;
    }

    public static Func1 create(Object tag) {
        return new WithDefaultFunc(tag);
    }

    @Override
    public Object call(Object getBriefcaseAge) {
        return TimeLineAgregator._lambda$withDefault$28(tag, (Observable) getBriefcaseAge);
    }
}
