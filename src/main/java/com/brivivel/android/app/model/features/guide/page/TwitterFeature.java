package com.brivivel.android.app.model.features.guide.page;

import com.brivivel.android.app.model.features.base.PagenableFeature;
import com.brivivel.android.app.model.features.items.QueryItem;

/**
 * Tabs of twitter searches; each page shows the tweets of one query.
 */
public class TwitterFeature extends PagenableFeature<QueryItem> {
}
