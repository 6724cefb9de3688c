/*
 * Combines an Attendee and a HubSettings into one android.util.Pair, attendee first, so two
 * streams can be merged into a single value with a zip- or combine-style operator. It holds no
 * state, so getInstance hands every caller the same shared instance.
 */
package com.brivivel.android.app.fragments;

import android.util.Pair;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.requestademo.HubSettings;

import rx.functions.Func2;

final class AttendeeSettingsPairFunc implements Func2<Attendee, HubSettings, Pair<Attendee, HubSettings>> {

    private static final AttendeeSettingsPairFunc INSTANCE = new AttendeeSettingsPairFunc();

    private AttendeeSettingsPairFunc() {
    }

    @Override
    public Pair<Attendee, HubSettings> call(Attendee attendee, HubSettings settings) {
        return Pair.create(attendee, settings);
    }

    public static Func2<Attendee, HubSettings, Pair<Attendee, HubSettings>> getInstance() {
        return INSTANCE;
    }

}
