/*
 * Comparator for ReactiveDataFacade.EventCardTuple values that hands each pair to
 * Utils._lambda$sortEventsByLRU$21. It holds no fields, so one shared instance is created eagerly
 * and returned by every getInstance call.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.providers.ReactiveDataFacade;

import java.util.Comparator;

final class EventLruComparator implements Comparator<ReactiveDataFacade.EventCardTuple> {

    private final static EventLruComparator instance = new EventLruComparator();

    private EventLruComparator() {}

    public static Comparator<ReactiveDataFacade.EventCardTuple> getInstance() {
        return instance;
    }

    @Override
    public int compare(ReactiveDataFacade.EventCardTuple et1, ReactiveDataFacade.EventCardTuple et2) {
        return Utils._lambda$sortEventsByLRU$21(et1, et2);
    }
}
