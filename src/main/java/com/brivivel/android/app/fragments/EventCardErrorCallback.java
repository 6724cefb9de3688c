/*
 * Action1 that casts each emitted value to Throwable and forwards it to the held
 * EventCardFragment's onCardError. No other state is kept.
 */
package com.brivivel.android.app.fragments;

final class EventCardErrorCallback implements rx.functions.Action1 {
    private final EventCardFragment fragment;

    private EventCardErrorCallback(EventCardFragment eventCardFragment) {
        this.fragment = eventCardFragment;
    }

    public static rx.functions.Action1 create(EventCardFragment eventCardFragment) {
        return new EventCardErrorCallback(eventCardFragment);
    }

    @Override
    public final void call(Object value) {
        this.fragment.onCardError((Throwable) value);
    }
}
