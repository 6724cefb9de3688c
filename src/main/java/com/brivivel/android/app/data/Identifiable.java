package com.brivivel.android.app.data;

/**
 * Something the server gives a stable id, used to key, compare and look up items.
 */
public interface Identifiable {
    String getId();
}
