/*
 * Exposes GuideActivity.saveStateToRestorationBundle as an RxJava Func0, so a caller can defer the
 * save and receive whatever object that method returns.
 */
package com.brivivel.android.app.activities;

import rx.functions.Func0;

final class GuideSaveStateCallable implements Func0<Object> {
    private final GuideActivity activity;


    private GuideSaveStateCallable(GuideActivity activity) {
        this.activity = activity;
    }

    public static Func0<Object> create(GuideActivity activity) {
        return new GuideSaveStateCallable(activity);
    }

    @Override
    public Object call() {
        return activity.saveStateToRestorationBundle();
    }

}
