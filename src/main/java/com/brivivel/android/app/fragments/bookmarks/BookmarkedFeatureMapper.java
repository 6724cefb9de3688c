/*
 * Rx mapping function that binds a Feature and its BookmarkableFeature at creation, then turns
 * each emitted Integer count into what FavoritesNotesPagerFragment.toFeatureGroup builds from the
 * three. An emission that is not an Integer fails the cast with a ClassCastException.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.base.Feature;

import rx.functions.Func1;

final class BookmarkedFeatureMapper implements Func1 {
    private final Feature feature;
    private final BookmarkableFeature bookmarkable;

    private BookmarkedFeatureMapper(Feature feature, BookmarkableFeature bookmarkable) {
        this.feature = feature;
        this.bookmarkable = bookmarkable;
    }

    public static Func1 create(Feature feature, BookmarkableFeature bookmarkable) {
        return new BookmarkedFeatureMapper(feature, bookmarkable);
    }

    @Override
    public Object call(Object count) {
        return FavoritesNotesPagerFragment.toFeatureGroup(this.feature, this.bookmarkable, (Integer)count);
    }
}
