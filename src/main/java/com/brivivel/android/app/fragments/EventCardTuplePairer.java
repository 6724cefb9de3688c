/*
 * Stateless shared Func2 that packs an EventCardTuple and a Boolean into an android.util.Pair,
 * keeping them in argument order, so a combining step yields one value.
 */
package com.brivivel.android.app.fragments;

import android.util.Pair;

import com.brivivel.android.app.providers.ReactiveDataFacade;

final class EventCardTuplePairer implements rx.functions.Func2 {
    private static final EventCardTuplePairer instance;

    @Override
    public final Object call(Object first, Object second) {
        // Both casts run before Pair.create, so arguments in the wrong order throw
        // ClassCastException.
        return Pair.create((ReactiveDataFacade.EventCardTuple) first, (Boolean) second);
    }

    private EventCardTuplePairer() {
    }

    public static rx.functions.Func2 getInstance() {
        return instance;
    }

    static {
        instance = new EventCardTuplePairer();
    }
}
