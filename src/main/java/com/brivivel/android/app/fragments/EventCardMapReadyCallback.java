/*
 * Google Maps OnMapReadyCallback that captures an EventCard at creation. When the map becomes
 * available, onMapReady hands the card and the GoogleMap to the static EventCardFragment.setupMap.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.events.EventCard;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

final class EventCardMapReadyCallback implements OnMapReadyCallback {
    private final EventCard card;

    private EventCardMapReadyCallback(EventCard eventCard) {
        this.card = eventCard;
    }

    public static OnMapReadyCallback create(EventCard eventCard) {
        return new EventCardMapReadyCallback(eventCard);
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        EventCardFragment.setupMap(this.card, googleMap);
    }
}
