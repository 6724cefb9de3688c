/*
 * Action1 that combines an EventCard captured at creation with each emitted Integer and hands both
 * to the fragment's showHeader.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.events.EventCard;

final class EventCardSeatCallback implements rx.functions.Action1 {
    private final EventCardFragment fragment;
    private final EventCard card;

    private EventCardSeatCallback(EventCardFragment eventCardFragment, EventCard eventCard) {
        this.fragment = eventCardFragment;
        this.card = eventCard;
    }

    public static rx.functions.Action1 create(EventCardFragment eventCardFragment, EventCard eventCard) {
        return new EventCardSeatCallback(eventCardFragment, eventCard);
    }

    @Override
    public final void call(Object value) {
        // Each new Integer reuses the same card, so emissions change only the number passed in.
        this.fragment.showHeader(this.card, (Integer) value);
    }
}
