package com.brivivel.android.app.model.features;

import com.brivivel.android.app.model.features.items.GroupedItem;

/**
 * A feature whose items may be shown in named groups.
 */
public interface GroupedFeature {
    /**
     * MapFeature derives this from its groups; SponsorsFeature reads a config flag.
     */
    boolean isGrouped();

    // The name of the item's group, or null when the item has none ("uncategorized").
    String getGroupName(GroupedItem item);
}
