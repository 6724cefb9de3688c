package com.brivivel.android.app.data;

/**
 * An item of a guide feature (speaker, sponsor, exhibitor, session), as the analytics report it:
 * the feature it belongs to, its type and its id.
 */
public interface GuideItem {
    String getFeatureId();

    String getType();

    String getId();
}
