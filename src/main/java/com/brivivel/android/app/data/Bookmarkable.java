package com.brivivel.android.app.data;

/**
 * An item that can be added to the favorites; its id is the key of the bookmark.
 */
public interface Bookmarkable {
    String getId();
}
