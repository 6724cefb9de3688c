/*
 * Func1 that casts each emitted value to List and maps it through the held fragment's
 * findCurrentEventTuple. That method's result becomes the downstream value.
 */
package com.brivivel.android.app.fragments;

import java.util.List;

final class EventCardListMapper implements rx.functions.Func1 {
    private final EventCardFragment fragment;

    private EventCardListMapper(EventCardFragment eventCardFragment) {
        this.fragment = eventCardFragment;
    }

    public static rx.functions.Func1 create(EventCardFragment eventCardFragment) {
        return new EventCardListMapper(eventCardFragment);
    }

    @Override
    public final Object call(Object value) {
        return this.fragment.findCurrentEventTuple((List) value);
    }
}
