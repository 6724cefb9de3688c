/*
 * Action1 that casts each emitted value to Throwable and forwards it to the held
 * EventCardFragment's onBadgeError. The instance holds only that fragment reference.
 */
package com.brivivel.android.app.fragments;

final class EventCardBadgeErrorCallback implements rx.functions.Action1 {
    private final EventCardFragment fragment;

    private EventCardBadgeErrorCallback(EventCardFragment eventCardFragment) {
        this.fragment = eventCardFragment;
    }

    public static rx.functions.Action1 create(EventCardFragment eventCardFragment) {
        return new EventCardBadgeErrorCallback(eventCardFragment);
    }

    @Override
    public final void call(Object value) {
        this.fragment.onBadgeError((Throwable) value);
    }
}
