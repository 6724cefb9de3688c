/*
 * Stateless shared mapper for the notifications counter. Each emitted List is passed to the static
 * LeftMenuFragment._lambda$newNotificationsCounter$41, whose result becomes the emitted value.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import java.util.List;

final class LeftMenuNotificationsCounterFunction implements rx.functions.Func1 {

    private static final LeftMenuNotificationsCounterFunction INSTANCE = new LeftMenuNotificationsCounterFunction();

    private LeftMenuNotificationsCounterFunction() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return LeftMenuFragment._lambda$newNotificationsCounter$41((List) o);
    }
}
