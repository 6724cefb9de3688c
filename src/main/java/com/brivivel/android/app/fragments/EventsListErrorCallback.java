/*
 * Action1 bound to an EventsListFragment. It casts each emitted value to Throwable and passes it
 * to the fragment's handlePairError.
 */
package com.brivivel.android.app.fragments;

final class EventsListErrorCallback implements rx.functions.Action1 {
    private final EventsListFragment fragment;

    private EventsListErrorCallback(EventsListFragment eventsListFragment) {
        this.fragment = eventsListFragment;
    }

    public static rx.functions.Action1 create(EventsListFragment eventsListFragment) {
        return new EventsListErrorCallback(eventsListFragment);
    }

    @Override
    public final void call(Object value) {
        this.fragment.handlePairError((Throwable) value);
    }
}
