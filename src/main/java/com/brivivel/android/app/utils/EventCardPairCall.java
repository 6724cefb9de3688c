/*
 * Defers Utils._lambda$null$20 over two EventCardTuple values captured at creation, returning its
 * result each time the Func0 is called.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.providers.ReactiveDataFacade;

import rx.functions.Func0;

final class EventCardPairCall implements Func0 {
    private final ReactiveDataFacade.EventCardTuple first;
    /**
     * Order matters: first and second reach the Utils method in the same positions they were given
     * to of.
     */
    private final ReactiveDataFacade.EventCardTuple second;

    private EventCardPairCall(ReactiveDataFacade.EventCardTuple first, ReactiveDataFacade.EventCardTuple second) {
        this.first = first;
        this.second = second;
    }

    public static Func0 of(ReactiveDataFacade.EventCardTuple first, ReactiveDataFacade.EventCardTuple second) {
        return new EventCardPairCall(first, second);
    }

    @Override
    public Object call() {
        // Nothing is cached, so every call works again from the same two tuples.
        return Utils._lambda$null$20(first, second);
    }
}
