/*
 * Passes a page's cursor and items through the Streamable getters, so generic paging code can
 * handle this response like any other page; both values come straight from the parsed fields.
 */
package com.brivivel.android.app.model.attendee;

import com.brivivel.android.app.data.Streamable;
import com.brivivel.android.app.model.AttendeeActivityItem;

import java.util.List;

/**
 * One page of "activity.fetch"; cursor "0" marks the last page.
 */
public class AttendeeActivityItemsResponse implements Streamable<AttendeeActivityItem> {
    public String cursor;
    public List<AttendeeActivityItem> items;

    @Override
    public String getCursor() {
        return cursor;
    }

    @Override
    public List<AttendeeActivityItem> getItems() {
        return items;
    }
}
