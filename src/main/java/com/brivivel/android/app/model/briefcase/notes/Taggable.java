package com.brivivel.android.app.model.briefcase.notes;

/**
 * Something a note can be tagged with.
 */
public interface Taggable {
    /**
     * Exhibitor returns its id field unchanged.
     */
    String getId();
}
