/*
 * Func0 that, when invoked, returns EventsListFragment's static isEventCheckedIn result for one
 * fixed Event.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.events.Event;


import rx.functions.Func0;

final class EventLookupCallable implements Func0 {
    private final Event event;

    private EventLookupCallable(Event event) {
        this.event = event;
    }

    public static Func0 create(Event event) {
        return new EventLookupCallable(event);
    }

    @Override
    public Object call() {
        // Evaluated each time call runs rather than at creation, so the result is not fixed when
        // the function is built.
        return EventsListFragment.isEventCheckedIn(event);
    }
}
