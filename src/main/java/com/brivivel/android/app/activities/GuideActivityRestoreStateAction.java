/*
 * RxJava Action0 that captures a GuideActivity and a Bundle when create runs. When the action runs
 * later, it passes that same Bundle to the activity's restoreSlide.
 */
package com.brivivel.android.app.activities;

import android.os.Bundle;

final class GuideActivityRestoreStateAction implements rx.functions.Action0 {
    private final GuideActivity activity;
    private final Bundle bundle;

    private GuideActivityRestoreStateAction(GuideActivity activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    public static rx.functions.Action0 create(GuideActivity activity, Bundle bundle) {
        return new GuideActivityRestoreStateAction(activity, bundle);
    }

    @Override
    public void call() {
        // The bundle is the one fixed at creation; a null bundle is forwarded as null.
        activity.restoreSlide(bundle);
    }
}
