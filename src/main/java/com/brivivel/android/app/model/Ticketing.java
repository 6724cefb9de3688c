/*
 * Holds an event's ticketing settings, built by Jackson from a JSON node through the create
 * factory.
 */
package com.brivivel.android.app.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.databind.JsonNode;

public class Ticketing  {

    public boolean settingsRequireLogin;
    public boolean settingsSellTickets;
    public String eventId;

    public Ticketing(boolean settingsRequireLogin, boolean settingsSellTickets, String eventId) {
        this.settingsRequireLogin = settingsRequireLogin;
        this.settingsSellTickets = settingsSellTickets;
        this.eventId = eventId;
    }

    @JsonCreator
    public static Ticketing create(JsonNode jsonNode) {
        // A null node, JSON null or an array yields null. Missing fields fall back to false, false
        // and null, so an empty object still gives a Ticketing with both flags off.
        return jsonNode == null || jsonNode.isNull() || jsonNode.isArray() ? null :
               new Ticketing(
                jsonNode.path("settingsRequireLogin").asBoolean(false),
                jsonNode.path("settingsSellTickets").asBoolean(false),
                jsonNode.path("eventId").asText(null)
        );
    }
}
