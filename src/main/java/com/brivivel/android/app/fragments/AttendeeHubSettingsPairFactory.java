/*
 * Combines an Attendee and a HubSettings value into one android.util.Pair, attendee first, as a
 * stateless Rx two-argument function.
 */
package com.brivivel.android.app.fragments;

import android.util.Pair;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.requestademo.HubSettings;

import rx.functions.Func2;

final class AttendeeHubSettingsPairFactory implements Func2 {
    /**
     * One shared instance serves every caller because the class holds no state.
     */
    private static final AttendeeHubSettingsPairFactory INSTANCE = new AttendeeHubSettingsPairFactory();

    private AttendeeHubSettingsPairFactory() {
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object p1, Object p2) {
        return Pair.create((Attendee) p1, (HubSettings) p2);
    }
}
