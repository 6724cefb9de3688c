/*
 * Action1 that casts each emitted value to a String array and forwards it to the held fragment's
 * refreshEventTuples. An emission of another type throws ClassCastException.
 */
package com.brivivel.android.app.fragments;

final class EventCardMetaCheckinCallback implements rx.functions.Action1 {
    private final EventCardFragment fragment;

    private EventCardMetaCheckinCallback(EventCardFragment eventCardFragment) {
        this.fragment = eventCardFragment;
    }

    public static rx.functions.Action1 create(EventCardFragment eventCardFragment) {
        return new EventCardMetaCheckinCallback(eventCardFragment);
    }

    @Override
    public final void call(Object value) {
        this.fragment.refreshEventTuples((String[]) value);
    }
}
