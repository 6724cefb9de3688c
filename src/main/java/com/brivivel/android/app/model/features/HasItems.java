package com.brivivel.android.app.model.features;

import java.util.List;

/**
 * A source of listed items, such as a feature's items.
 */
public interface HasItems<T> {
    /**
     * May return the feature's own list, so copy it before changing it.
     */
    List<T> getItems();
}
