/*
 * Func1 that pairs a fixed item id with each emitted Set by returning the fragment's static pairOf
 * result.
 */
package com.brivivel.android.app.fragments;

import java.util.Set;

import rx.functions.Func1;

final class ItemIdSetFilter implements Func1 {
    private final String itemId;

    private ItemIdSetFilter(String itemId) {
        this.itemId = itemId;
    }

    public static Func1 create(String itemId) {
        return new ItemIdSetFilter(itemId);
    }

    @Override
    public Object call(Object ids) {
        // The set is forwarded as it was emitted, and no copy is made here.
        return FavoritesNotesByEventFragment.pairOf(itemId, (Set) ids);
    }
}
