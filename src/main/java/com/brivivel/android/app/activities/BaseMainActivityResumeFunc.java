/*
 * A stateless RxJava Func1 shared through one static instance: it passes each item, uncast, to
 * BaseMainActivity.problemAccessCode and returns that result.
 */
package com.brivivel.android.app.activities;

final class BaseMainActivityResumeFunc implements rx.functions.Func1 {
    private static final BaseMainActivityResumeFunc INSTANCE = new BaseMainActivityResumeFunc();

    private BaseMainActivityResumeFunc() {
        // empty
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return BaseMainActivity.problemAccessCode(o);
    }
}
