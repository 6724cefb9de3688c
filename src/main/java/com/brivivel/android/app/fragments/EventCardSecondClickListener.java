/*
 * Click listener capturing one EventCard. Each click calls the fragment's openButtonLink with that
 * card and the clicked View.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import com.brivivel.android.app.model.events.EventCard;

final class EventCardSecondClickListener implements View.OnClickListener {
    private final EventCardFragment fragment;
    /**
     * Set once in the constructor, so every click passes this same object even if the fragment
     * later shows another card.
     */
    private final EventCard card;

    private EventCardSecondClickListener(EventCardFragment eventCardFragment, EventCard eventCard) {
        this.fragment = eventCardFragment;
        this.card = eventCard;
    }

    public static View.OnClickListener create(EventCardFragment eventCardFragment, EventCard eventCard) {
        return new EventCardSecondClickListener(eventCardFragment, eventCard);
    }

    @Override
    public final void onClick(View view) {
        this.fragment.openButtonLink(this.card, view);
    }
}
