/*
 * Func0 that holds one EventCardTuple and, on every call, returns LeftMenuFragment.createEventCard
 * for that same tuple, so creation waits until call runs.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.providers.ReactiveDataFacade;

final class EventCardSupplier implements rx.functions.Func0 {

    /**
     * Set once, so repeated calls all reuse this tuple.
     */
    private final ReactiveDataFacade.EventCardTuple tuple;

    private EventCardSupplier(ReactiveDataFacade.EventCardTuple tuple) {
        this.tuple = tuple;
    }

    public static rx.functions.Func0 create(ReactiveDataFacade.EventCardTuple tuple) {
        return new EventCardSupplier(tuple);
    }

    @Override
    public Object call() {
        return LeftMenuFragment.createEventCard(tuple);
    }
}
