/*
 * Deferred RxJava producer that, each time it is called, returns the holder's static isEntryHidden
 * result for the one captured entry. The check runs when call happens, not when the producer is
 * created.
 */
package com.brivivel.android.app.adapters.timeline;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentEntry;

import rx.functions.Func0;

final class EntryLoader implements Func0 {
    private final AbstractTimeLineContentEntry entry;

    private EntryLoader(
            AbstractTimeLineContentEntry entry
    ) {
        this.entry = entry;
    }

    public static Func0 create(
            AbstractTimeLineContentEntry entry) {
        return new EntryLoader(entry);
    }

    @Override
    public Object call() {
        return ContentViewHolder.isEntryHidden(entry);
    }
}
