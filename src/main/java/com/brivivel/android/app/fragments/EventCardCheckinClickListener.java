/*
 * Click listener that captures an EventCard and a boolean when created. On each click it calls the
 * fragment's openPasswordOrBadges with both, plus the clicked View.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import com.brivivel.android.app.model.events.EventCard;

final class EventCardCheckinClickListener implements View.OnClickListener {
    private final EventCardFragment fragment;
    private final EventCard card;
    /**
     * Fixed for the listener's lifetime; a different value needs a new listener from create.
     */
    private final boolean flag;

    private EventCardCheckinClickListener(EventCardFragment eventCardFragment, EventCard eventCard, boolean flag) {
        this.fragment = eventCardFragment;
        this.card = eventCard;
        this.flag = flag;
    }

    public static View.OnClickListener create(EventCardFragment eventCardFragment, EventCard eventCard, boolean flag) {
        return new EventCardCheckinClickListener(eventCardFragment, eventCard, flag);
    }

    @Override
    public final void onClick(View view) {
        this.fragment.openPasswordOrBadges(this.card, this.flag, view);
    }
}
