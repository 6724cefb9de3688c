package com.brivivel.android.app.model.features.items;

/**
 * An item of a GroupedFeature, which names the item's group.
 */
public interface GroupedItem {
}
