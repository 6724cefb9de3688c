/*
 * Stateless shared mapper that passes each emitted List to the static
 * LeftMenuFragment._lambda$null$13 and emits its result. Input that is not a List throws
 * ClassCastException.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import java.util.List;

final class LeftMenuListFunction implements rx.functions.Func1 {

    private static final LeftMenuListFunction INSTANCE = new LeftMenuListFunction();

    private LeftMenuListFunction() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return LeftMenuFragment._lambda$null$13((List) o);
    }
}
