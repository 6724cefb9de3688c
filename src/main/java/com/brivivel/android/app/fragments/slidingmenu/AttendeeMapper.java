/*
 * Stateless RxJava Func1 that casts each item to Attendee and returns whatever
 * LeftMenuFragment.mapAttendee gives for it.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.attendee.Attendee;

final class AttendeeMapper implements rx.functions.Func1 {

    /**
     * One shared instance is enough because the mapper keeps no state.
     */
    private static final AttendeeMapper instance = new AttendeeMapper();

    private AttendeeMapper() {}

    public static rx.functions.Func1 get() {
        return instance;
    }

    @Override
    public Object call(Object attendee) {
        return LeftMenuFragment.mapAttendee((Attendee) attendee);
    }
}
