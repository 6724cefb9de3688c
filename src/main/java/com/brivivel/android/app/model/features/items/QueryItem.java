package com.brivivel.android.app.model.features.items;

/**
 * One page of a news, twitter or exhibit map feature: query is the feed url, the search query or
 * the map url.
 */
public class QueryItem implements PagenableItem {
    public String id;
    public String type;
    public String title;
    public String query;
    /**
     * An icon key for the page, not an image url.
     */
    public String icon;
    /**
     * Orders the pages of the feature through getPriority.
     */
    public int priority;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getQuery() {
        return query;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public int getPriority() {
        return priority;
    }
}
