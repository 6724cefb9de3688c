/*
 * Pairs a verification status string with the attendee it refers to, kept together as one result.
 */
package com.brivivel.android.app.model.eventbrite;

public class EventbriteVerifyResponse {
    public String status;
    public EventbriteAttendee eventbriteAttendee;

    public EventbriteVerifyResponse(String status, EventbriteAttendee eventbriteAttendee) {
        this.status = status;
        this.eventbriteAttendee = eventbriteAttendee;
    }
}
