package com.brivivel.android.app.fragments.bookmarks;

import java.util.List;
import java.util.Set;

import rx.functions.Func1;

/**
 * Holds the personal id list fixed at creation and intersects it with each emitted ID set.
 */
final class BookmarkedIdsMapper implements Func1 {
    private final List briefcases;

    private BookmarkedIdsMapper(List briefcases) {
        this.briefcases = briefcases;
    }

    public static Func1 create(List briefcases) {
        return new BookmarkedIdsMapper(briefcases);
    }

    @Override
    public Object call(Object ids) {
        // The emitted value must be a Set.
        return FavoritesNotesPagerFragment.intersectIds(this.briefcases, (Set)ids);
    }
}
