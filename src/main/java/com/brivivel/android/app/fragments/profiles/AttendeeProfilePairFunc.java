/*
 * A stateless Func1 singleton that casts its input to Pair and returns
 * AttendeeProfileFragment.filterHiddenItems applied to it.
 */
package com.brivivel.android.app.fragments.profiles;

import android.util.Pair;

final class AttendeeProfilePairFunc implements rx.functions.Func1 {
    private static final AttendeeProfilePairFunc INSTANCE = new AttendeeProfilePairFunc();

    private AttendeeProfilePairFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return AttendeeProfileFragment.filterHiddenItems((Pair) object);
    }
}
