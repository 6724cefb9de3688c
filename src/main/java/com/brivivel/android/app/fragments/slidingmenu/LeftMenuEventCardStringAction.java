/*
 * Callback that pairs each emitted String with the EventCardTuple captured at creation and passes
 * both to _lambda$null$6 on the captured LeftMenuFragment.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.providers.ReactiveDataFacade;

final class LeftMenuEventCardStringAction implements rx.functions.Action1 {

    private final LeftMenuFragment fragment;
    private final ReactiveDataFacade.EventCardTuple tuple;

    private LeftMenuEventCardStringAction(LeftMenuFragment fragment, ReactiveDataFacade.EventCardTuple tuple) {
        this.fragment = fragment;
        this.tuple = tuple;
    }

    public static rx.functions.Action1 create(LeftMenuFragment fragment, ReactiveDataFacade.EventCardTuple tuple) {
        return new LeftMenuEventCardStringAction(fragment, tuple);
    }

    @Override
    public void call(Object o) {
        // A null item passes this cast, while an item that is not a String throws
        // ClassCastException.
        fragment._lambda$null$6(tuple, (String) o);
    }
}
