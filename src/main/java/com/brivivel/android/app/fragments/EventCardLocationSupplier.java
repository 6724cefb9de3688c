/*
 * Func0 that captures one EventCard. Each time it is called, it returns the static
 * EventCardFragment.isProtected result for that card.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.events.EventCard;

final class EventCardLocationSupplier implements rx.functions.Func0 {
    private final EventCard card;

    private EventCardLocationSupplier(EventCard eventCard) {
        this.card = eventCard;
    }

    public static rx.functions.Func0 create(EventCard eventCard) {
        return new EventCardLocationSupplier(eventCard);
    }

    @Override
    public final Object call() {
        return EventCardFragment.isProtected(this.card);
    }
}
