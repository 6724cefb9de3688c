package com.brivivel.android.app.model.config;

import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.utils.Utils;

/**
 * Configuration of one event; card describes the event.
 */
public class EventConfigDetails extends ConfigDetails {
    /**
     * Fixed to event; matches the "event" subtype name in ConfigDetails.
     */
    public final AppStageType type = AppStageType.event;

    /**
     * Optional. getEventIcon yields null rather than failing when the card or its icon is missing.
     */
    public EventCard card;

    @Override
    public AppStageType getType() {
        return type;
    }

    // An event is never a single-event app.
    @Override
    public boolean isSingle() {
        return false;
    }

    @Override
    public String getEventIcon() {
        // Null when there is no card or icon.
        return Utils.nullSafe(() -> card.icon.getURL());
    }
}
