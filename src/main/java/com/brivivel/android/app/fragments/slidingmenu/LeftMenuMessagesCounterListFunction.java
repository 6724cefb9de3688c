/*
 * Stateless shared mapper for the messages counter. Each emitted List is passed to the static
 * LeftMenuFragment._lambda$newMessagesCounter$32, whose result becomes the emitted value.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import java.util.List;

final class LeftMenuMessagesCounterListFunction implements rx.functions.Func1 {

    private static final LeftMenuMessagesCounterListFunction INSTANCE = new LeftMenuMessagesCounterListFunction();

    private LeftMenuMessagesCounterListFunction() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return LeftMenuFragment._lambda$newMessagesCounter$32((List) o);
    }
}
