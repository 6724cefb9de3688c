/*
 * Func1 bound to one BaseLoginFragment that maps each EventCardTuple to that fragment's
 * isNextEventAccessible result, returned as Object.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.providers.ReactiveDataFacade;

import rx.functions.Func1;

final class EventCardTupleMapper implements Func1<ReactiveDataFacade.EventCardTuple, Object> {

    /**
     * Fixed at creation; every tuple is checked against this same fragment instance.
     */
    private final BaseLoginFragment fragment;

    private EventCardTupleMapper(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1<ReactiveDataFacade.EventCardTuple, Object> create(BaseLoginFragment fragment) {
        return new EventCardTupleMapper(fragment);
    }

    @Override
    public Object call(ReactiveDataFacade.EventCardTuple eventCardTuple) {
        // The tuple is passed through unchanged, including null.
        return fragment.isNextEventAccessible(eventCardTuple);
    }
}
