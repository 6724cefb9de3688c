/*
 * Func0 that puts off the fragment's static iconUrl lookup for one EventCard until call runs.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.events.EventCard;


import rx.functions.Func0;

final class EventCardFavoritesFunc implements Func0 {
    private final EventCard card;

    private EventCardFavoritesFunc(EventCard card) {
        this.card = card;
    }

    public static Func0 create(EventCard card) {
        return new EventCardFavoritesFunc(card);
    }

    @Override
    public Object call() {
        // Each call repeats the lookup with the same card, and nothing is cached here.
        return FavoritesNotesByEventFragment.iconUrl(card);
    }
}
