/*
 * Error callback bound to one EventCardTuple. Each Throwable goes, together with that tuple, to
 * the static LeftMenuFragment._lambda$null$9, so the handler receives the card alongside the
 * error.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.providers.ReactiveDataFacade;

final class LeftMenuEventCardErrorAction implements rx.functions.Action1 {

    private final ReactiveDataFacade.EventCardTuple tuple;

    private LeftMenuEventCardErrorAction(ReactiveDataFacade.EventCardTuple tuple) {
        this.tuple = tuple;
    }

    public static rx.functions.Action1 create(ReactiveDataFacade.EventCardTuple tuple) {
        return new LeftMenuEventCardErrorAction(tuple);
    }

    @Override
    public void call(Object o) {
        LeftMenuFragment._lambda$null$9(tuple, (Throwable) o);
    }
}
