/*
 * Combines an Attendee and a Profile into one value via FlowUtils._lambda$loginCheckAction$4,
 * using a single shared, stateless RxJava Func2.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func2;

final class LoginCheckCombiner implements Func2 {
    private static final LoginCheckCombiner INSTANCE = new LoginCheckCombiner();

    private LoginCheckCombiner() {
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object attendee, Object profile) {
        // Argument order is fixed: the first must be an Attendee and the second a Profile, or a
        // cast throws ClassCastException.
        return FlowUtils._lambda$loginCheckAction$4((Attendee) attendee, (Profile) profile);
    }
}
