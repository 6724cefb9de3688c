/*
 * A stateless RxJava Func1 shared through one static instance: it casts each item to Badge and
 * returns what BaseMainActivity.isBadgeMissing gives for it.
 */
package com.brivivel.android.app.activities;

import com.brivivel.android.app.model.profile.Badge;

final class BaseMainActivityBadgeFunc implements rx.functions.Func1 {
    private static final BaseMainActivityBadgeFunc INSTANCE = new BaseMainActivityBadgeFunc();

    private BaseMainActivityBadgeFunc() {
        // empty
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // A null item passes the cast unchanged; any non-Badge item throws ClassCastException.
        return BaseMainActivity.isBadgeMissing((Badge)o);
    }
}
