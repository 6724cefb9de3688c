/*
 * A stateless Func2 singleton that pairs an Attendee with HubSettings in an android.util.Pair,
 * attendee first and settings second, where two streams are combined.
 */
package com.brivivel.android.app.fragments.profiles;

import android.util.Pair;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.requestademo.HubSettings;

final class AttendeeSettingsPairFunc implements rx.functions.Func2 {
    private static final AttendeeSettingsPairFunc INSTANCE = new AttendeeSettingsPairFunc();

    private AttendeeSettingsPairFunc() {
    }

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object, Object object2) {
        return Pair.create((Attendee) object, (HubSettings) object2);
    }
}
