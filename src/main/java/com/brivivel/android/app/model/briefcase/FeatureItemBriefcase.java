package com.brivivel.android.app.model.briefcase;

/**
 * A briefcase record about one item of a feature (a note, a bookmark) in one event.
 */
public abstract class FeatureItemBriefcase<T> extends Briefcase {
    public T attrs;

    protected FeatureItemBriefcase() {}

    // An inactive record is stored hidden.
    protected FeatureItemBriefcase(String id, T attrs, boolean active) {
        super(id);
        this.attrs = attrs;
        // This relies on hidden already holding the new Hidden from Briefcase's field initializer,
        // which exists before this line runs.
        this.hidden.status = !active;
    }

    public abstract String getEvent();

    public abstract String getItemId();

    public boolean isBriefcaseHidden() {
        // A null hidden counts as shown.
        return hidden != null && hidden.status;
    }
}
