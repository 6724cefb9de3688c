/*
 * Func1 bound to a SharedPreferences object. It maps each ReactiveDataFacade.EventCardTuple
 * through Utils._lambda$sortEventsByLRU$22 together with those preferences and returns the result
 * as Object.
 */
package com.brivivel.android.app.utils;

import android.content.SharedPreferences;

import com.brivivel.android.app.providers.ReactiveDataFacade;

import rx.functions.Func1;

final class EventLruSortFunc implements Func1 {

    private final SharedPreferences preferences;

    private EventLruSortFunc(SharedPreferences p) {
        preferences = p;
    }

    public static Func1 create(SharedPreferences p) {
        return new EventLruSortFunc(p);
    }

    @Override
    public Object call(Object eventCardTuple) {
        // The input must be an EventCardTuple or null, and anything else fails this cast.
        return Utils._lambda$sortEventsByLRU$22(preferences, (ReactiveDataFacade.EventCardTuple) eventCardTuple);
    }
}
