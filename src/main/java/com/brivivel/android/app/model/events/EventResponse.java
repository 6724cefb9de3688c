/*
 * Wraps the list of events that a response carries, in items.
 */
package com.brivivel.android.app.model.events;

import java.util.List;

public class EventResponse {
    public List<Event> items;
}
