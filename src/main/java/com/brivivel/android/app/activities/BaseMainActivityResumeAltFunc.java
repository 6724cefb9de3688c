/*
 * A stateless RxJava Func1 shared through one static instance: it passes each item, uncast, to
 * BaseMainActivity.problemForceLogin and returns that result.
 */
package com.brivivel.android.app.activities;

final class BaseMainActivityResumeAltFunc implements rx.functions.Func1 {
    private static final BaseMainActivityResumeAltFunc INSTANCE = new BaseMainActivityResumeAltFunc();

    private BaseMainActivityResumeAltFunc() {
        // empty
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return BaseMainActivity.problemForceLogin(o);
    }
}
