/*
 * Shared stateless Func1 that casts each item to ReactiveDataFacade.EventCardTuple and returns the
 * result of LeftMenuFragment.mapEventCard for that tuple.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.providers.ReactiveDataFacade;

final class EventCardMapper implements rx.functions.Func1 {

    private static final EventCardMapper instance = new EventCardMapper();

    private EventCardMapper() {}

    public static rx.functions.Func1 get() {
        return instance;
    }

    @Override
    public Object call(Object tuple) {
        return LeftMenuFragment.mapEventCard((ReactiveDataFacade.EventCardTuple) tuple);
    }
}
