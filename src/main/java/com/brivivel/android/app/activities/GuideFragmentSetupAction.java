/*
 * Wraps a GuideActivity and a boolean flag in an RxJava Action0, so that calling the action later
 * finishes fragment setup by passing the stored flag to completeSetupFragment.
 */
package com.brivivel.android.app.activities;

import rx.functions.Action0;

final class GuideFragmentSetupAction implements Action0 {
    private final GuideActivity activity;
    private final boolean serializeContext;

    private GuideFragmentSetupAction(GuideActivity activity, boolean serializeContext) {
        this.activity = activity;
        this.serializeContext = serializeContext;
    }

    public static Action0 create(GuideActivity activity, boolean serializeContext) {
        return new GuideFragmentSetupAction(activity, serializeContext);
    }

    @Override
    public void call() {
        activity.completeSetupFragment(serializeContext);
    }
}
