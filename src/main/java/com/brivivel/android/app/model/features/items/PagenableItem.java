package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.model.features.HasPriority;

/**
 * An item shown as one page (tab) of a PagenableFeature. The page gets the item's id, type,
 * title, query (what the page shows: a feed url, a search query, a map url) and icon key; pages
 * are ordered by priority.
 */
public interface PagenableItem extends HasPriority {
    String getId();

    String getType();

    String getTitle();

    /**
     * What this holds depends on getType: a feed url, a search query or a map url.
     */
    String getQuery();

    String getIcon();
}
