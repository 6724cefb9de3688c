/*
 * One page of notifications together with the cursor for the next page; empty() builds a page that
 * already reports itself as the last one.
 */
package com.brivivel.android.app.model.notifications;

import com.brivivel.android.app.data.Streamable;

import java.util.Collections;
import java.util.List;

/**
 * One page of "notify.fetch"; cursor "0" marks the last page.
 */
public class NotificationListResponse implements Streamable<Notification> {
    public String cursor;
    public List<Notification> items;

    public static NotificationListResponse empty() {
        NotificationListResponse response = new NotificationListResponse();
        // Cursor "0" marks the last page, so a consumer stops here instead of fetching again.
        response.cursor = "0";
        // An immutable empty list, so callers must not add to the items of an empty page.
        response.items = Collections.emptyList();
        return response;
    }

    @Override
    public String getCursor() {
        return cursor;
    }

    @Override
    public List<Notification> getItems() {
        return items;
    }
}
