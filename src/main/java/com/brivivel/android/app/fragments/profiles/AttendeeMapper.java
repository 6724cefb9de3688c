/*
 * Wraps one AttendeeInfoController as an RxJava Func1, so each emitted item, cast to Attendee, is
 * mapped through that controller's instance method _lambda$null$13.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;

final class AttendeeMapper implements rx.functions.Func1 {
    private final AttendeeInfoController controller;

    private AttendeeMapper(AttendeeInfoController controller) {
        this.controller = controller;
    }

    public static rx.functions.Func1 create(AttendeeInfoController controller) {
        return new AttendeeMapper(controller);
    }

    @Override
    public Object call(Object object) {
        // The result is returned unchanged, and a non-Attendee item fails the cast.
        return controller._lambda$null$13((Attendee) object);
    }
}
