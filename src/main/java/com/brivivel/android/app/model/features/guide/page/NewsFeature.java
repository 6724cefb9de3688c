package com.brivivel.android.app.model.features.guide.page;

import com.brivivel.android.app.model.features.base.PagenableFeature;
import com.brivivel.android.app.model.features.items.QueryItem;

/**
 * Tabs of news sources; each page shows one RSS feed (the item's query is the feed url).
 */
public class NewsFeature extends PagenableFeature<QueryItem> {
}
