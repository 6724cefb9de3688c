/*
 * Wraps a response's attendee list in items; it carries no paging cursor.
 */
package com.brivivel.android.app.model.attendee;

import java.util.List;

public class AttendeeListResponse {
    public List<Attendee> items;
}
