package com.brivivel.android.app.model.briefcase;

/**
 * A bookmark of a feature item: a followed guide item or attendee, or a session in the schedule.
 */
public abstract class BookmarkableBriefcase<T> extends FeatureItemBriefcase<T> {

    protected BookmarkableBriefcase() {}

    /**
     * Passing bookmarked as false stores the record hidden; that is how removing a bookmark is
     * saved.
     */
    protected BookmarkableBriefcase(String id, T attrs, boolean bookmarked) {
        super(id, attrs, bookmarked);
    }
}
