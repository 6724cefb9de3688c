/*
 * Immutable value holder for one group of bookmarked items: its item count, id, display name,
 * class and icon string, plus a factory for the catch-all group.
 */
package com.brivivel.android.app.adapters.bookmarks;

import android.content.Context;

import com.brivivel.android.app.R;

public class FeatureBriefcaseGroup {
    /**
     * all() uses this one value as both the id and the icon string of the catch-all group.
     */
    public static final String ALL = "all";

    public final int count;
    public final String featureName;
    public final Class featureClazz;
    public final String featureId;
    public final String featureIcon;

    public FeatureBriefcaseGroup(int count, String featureId, String featureName, 
                                 Class featureClass, String featureIcon) {
        this.count = count;
        this.featureId = featureId;
        this.featureName = featureName;
        this.featureClazz = featureClass;
        this.featureIcon = featureIcon;
    }

    @Override
    public String toString() {
        return "FeatureBriefcaseGroup{" +
                "count=" + count +
                ", featureName='" + featureName + '\'' +
                '}';
    }
    
    /**
     * Returns FeatureBriefcaseGroup for all group
     */
    public static FeatureBriefcaseGroup all(Context context, int count) {
        // The catch-all group takes Object.class as its class and its label from the localized all
        // string resource.
        return new FeatureBriefcaseGroup(count, ALL, 
                context.getString(R.string.all), Object.class, ALL);
    }
}
