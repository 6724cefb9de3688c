/*
 * Adapts a four-argument RxJava Func4 to AttendeeInfoController._lambda$bindView$20, casting its
 * inputs to Attendee, HubSettings, Set and Integer in that order. It holds no state, so one shared
 * instance is handed out.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.requestademo.HubSettings;

import java.util.Set;

final class AttendeeInfoCombineFunc implements rx.functions.Func4 {
    private static final AttendeeInfoCombineFunc INSTANCE = new AttendeeInfoCombineFunc();

    private AttendeeInfoCombineFunc() {
    }

    public static rx.functions.Func4 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object, Object object2, Object object3, Object object4) {
        // A source that emits a different type in any position fails here with a
        // ClassCastException.
        return AttendeeInfoController._lambda$bindView$20((Attendee) object, (HubSettings) object2, (Set) object3, (Integer) object4);
    }
}
