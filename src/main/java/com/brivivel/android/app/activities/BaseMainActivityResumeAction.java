/*
 * RxJava Action1 bound to one BaseMainActivity that hands each emitted item to the activity's
 * handleProblem. Action1 returns nothing, so only the activity's side effects come from it.
 */
package com.brivivel.android.app.activities;

final class BaseMainActivityResumeAction implements rx.functions.Action1 {
    private final BaseMainActivity activity;

    private BaseMainActivityResumeAction(BaseMainActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(BaseMainActivity activity) {
        return new BaseMainActivityResumeAction(activity);
    }

    @Override
    public void call(Object o) {
        // No cast is applied; handleProblem receives the raw object.
        activity.handleProblem(o);
    }
}
