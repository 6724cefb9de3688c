package com.brivivel.android.app.model.features.guide.page;

import com.brivivel.android.app.model.features.base.PagenableFeature;
import com.brivivel.android.app.model.features.items.QueryItem;

/**
 * Tabs of exhibit maps; each page shows one map image (the item's query is its url).
 */
public class ExhibitMapFeature extends PagenableFeature<QueryItem> {
}
