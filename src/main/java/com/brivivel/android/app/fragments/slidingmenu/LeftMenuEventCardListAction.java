/*
 * Callback bound to one EventCardTuple that passes each emitted List, together with that tuple, to
 * the static LeftMenuFragment._lambda$null$8.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.providers.ReactiveDataFacade;

import java.util.List;

final class LeftMenuEventCardListAction implements rx.functions.Action1 {

    private final ReactiveDataFacade.EventCardTuple tuple;

    private LeftMenuEventCardListAction(ReactiveDataFacade.EventCardTuple tuple) {
        this.tuple = tuple;
    }

    public static rx.functions.Action1 create(ReactiveDataFacade.EventCardTuple tuple) {
        return new LeftMenuEventCardListAction(tuple);
    }

    @Override
    public void call(Object o) {
        // The raw List cast checks only that the item is a List, not the types of its elements.
        LeftMenuFragment._lambda$null$8(tuple, (List) o);
    }
}
