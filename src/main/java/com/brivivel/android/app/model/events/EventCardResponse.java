package com.brivivel.android.app.model.events;

/**
 * One event's entry of "hub.snapshot.eventCard": code is an HTTP status (304 when the card is
 * unchanged, 200 with data otherwise).
 */
public class EventCardResponse {
    public int code;
    /**
     * Expected only with code 200; on 304 keep the card already held.
     */
    public EventCard data;
}
