package com.brivivel.android.app.activities;

/**
 * Stateless mapper shared as a single instance.
 */
final class BaseMainActivityResumeAltFunc implements rx.c.e_2 {
    private static final BaseMainActivityResumeAltFunc INSTANCE = new BaseMainActivityResumeAltFunc();

    private BaseMainActivityResumeAltFunc() {
        // empty
    }

    public static rx.c.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // Passes the untyped value to the static method without a cast.
        return BaseMainActivity.getIntent(o);
    }
}
