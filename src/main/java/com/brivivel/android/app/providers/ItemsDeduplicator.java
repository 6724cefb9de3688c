package com.brivivel.android.app.providers;

import com.brivivel.android.app.data.Identifiable;

import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

/**
 * Removes, in place, each item of a list sorted by id whose id equals the one before it. Merged
 * lists put the freshly loaded items before the old ones and the sort is stable, so the fresh copy
 * of an item is the one kept.
 */
final class ItemsDeduplicator implements Action1<List<Identifiable>> {
    /**
     * The class holds no state, so this one shared instance can serve every caller.
     */
    private static final ItemsDeduplicator INSTANCE = new ItemsDeduplicator();

    private ItemsDeduplicator() {
    }

    public static Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(List<Identifiable> items) {
        String previousId = null;
        for (Iterator<Identifiable> it = items.iterator(); it.hasNext(); ) {
            String id = it.next().getId();
            // A null id never matches, so every item without an id is kept. Only neighbours
            // collapse: ids a, a, b, a become a, b, a. The list's iterator must support remove.
            if (id != null && id.equals(previousId)) {
                it.remove();
            } else {
                previousId = id;
            }
        }
    }
}
