package com.brivivel.android.app.model.features;

import java.util.List;

/**
 * A feature whose items can be bookmarked, and so listed among the favorites.
 */
public interface BookmarkableFeature<T> {
    /**
     * The implementations shown return their own list field, not a copy.
     */
    List<T> getBookmarkableItems();
}
