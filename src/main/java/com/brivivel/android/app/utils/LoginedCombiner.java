/*
 * Merges an Attendee, a Profile and a BaseAppFragment into one result via
 * FlowUtils._lambda$loginedAction$1, using a single shared, stateless RxJava Func3.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func3;

final class LoginedCombiner implements Func3 {
    private static final LoginedCombiner INSTANCE = new LoginedCombiner();

    private LoginedCombiner() {
    }

    public static Func3 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object attendee, Object profile, Object fragment) {
        // Positions are fixed as attendee, profile, fragment; a value in the wrong slot fails its
        // cast with ClassCastException.
        return FlowUtils._lambda$loginedAction$1((Attendee) attendee,
                (Profile) profile, (BaseAppFragment) fragment);
    }
}
