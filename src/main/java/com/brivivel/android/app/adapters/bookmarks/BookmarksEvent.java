package com.brivivel.android.app.adapters.bookmarks;

/**
 * One event in the favorites-by-event list: its name, id, icon and how many bookmarks the user has
 * there. iconUrl "APP_ICON" stands for the app's own icon.
 */
public class BookmarksEvent {
    public final String name;
    public final String eventId;
    public final String iconUrl;
    public final int count;

    /**
     * A plain holder: values are stored as given, with no checks for null names or a negative
     * count.
     */
    public BookmarksEvent(String name, String eventId, String iconUrl, int count) {
        this.name = name;
        this.eventId = eventId;
        this.iconUrl = iconUrl;
        this.count = count;
    }
}
