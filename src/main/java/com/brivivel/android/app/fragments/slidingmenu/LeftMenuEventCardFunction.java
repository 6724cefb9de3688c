/*
 * Stateless shared mapper that converts each emitted EventCardTuple through the static
 * LeftMenuFragment._lambda$null$12 and emits its result. Items of any other type throw
 * ClassCastException.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.providers.ReactiveDataFacade;

final class LeftMenuEventCardFunction implements rx.functions.Func1 {

    private static final LeftMenuEventCardFunction INSTANCE = new LeftMenuEventCardFunction();

    private LeftMenuEventCardFunction() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return LeftMenuFragment._lambda$null$12((ReactiveDataFacade.EventCardTuple) o);
    }
}
