/*
 * A stateless Func2 singleton that joins a List and an Attendee into an android.util.Pair, list
 * first. It fits combine or zip calls that supply those two values in that order.
 */
package com.brivivel.android.app.fragments.profiles;

import android.util.Pair;

import com.brivivel.android.app.model.attendee.Attendee;

import java.util.List;

final class AttendeeListPairFunc implements rx.functions.Func2 {
    private static final AttendeeListPairFunc INSTANCE = new AttendeeListPairFunc();

    private AttendeeListPairFunc() {
    }

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object, Object object2) {
        return Pair.create((List) object, (Attendee) object2);
    }
}
