package com.brivivel.android.app.model.features.base;

import java.util.List;

/**
 * A feature shown as tabs, one page per item.
 */
public abstract class PagenableFeature<T> extends Feature {
    /**
     * No postParseValidate here replaces null, so a config without items leaves this null.
     */
    public List<T> items;

    public List<T> getItems() {
        return items;
    }
}
