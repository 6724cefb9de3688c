/*
 * Wraps FlowUtils._lambda$null$13 as a shared, stateless RxJava Func1 that takes an Attendee and
 * returns whatever that method yields.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Func1;

final class AttendeeBannedCheck implements Func1 {
    private static final AttendeeBannedCheck INSTANCE = new AttendeeBannedCheck();

    private AttendeeBannedCheck() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object attendee) {
        // Input other than an Attendee fails this cast with ClassCastException before the method
        // runs.
        return FlowUtils._lambda$null$13((Attendee) attendee);
    }
}
