/*
 * Exposes FlowUtils._lambda$null$11 as one shared, stateless RxJava Func1 from a Badge to that
 * method's result.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Badge;

import rx.functions.Func1;

final class BadgeAvailabilityCheck implements Func1 {
    private static final BadgeAvailabilityCheck INSTANCE = new BadgeAvailabilityCheck();

    private BadgeAvailabilityCheck() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object badge) {
        // A value that is not a Badge makes this cast throw ClassCastException.
        return FlowUtils._lambda$null$11((Badge) badge);
    }
}
