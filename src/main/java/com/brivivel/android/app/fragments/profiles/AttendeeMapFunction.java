/*
 * RxJava Func1 that holds the Map given at creation and, for each emitted Attendee, returns
 * AttendeeProfileFragment.resolveBadge applied to that map and attendee; each create call builds a
 * new instance.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;

import java.util.Map;

final class AttendeeMapFunction implements rx.functions.Func1 {

    private final Map map;

    private AttendeeMapFunction(Map map) {
        this.map = map;
    }

    public static rx.functions.Func1 create(Map map) {
        return new AttendeeMapFunction(map);
    }

    @Override
    public Object call(Object it) {
        return AttendeeProfileFragment.resolveBadge(this.map, (Attendee) it);
    }
}
