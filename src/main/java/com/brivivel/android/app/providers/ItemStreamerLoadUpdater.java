/*
 * Adapts an ItemStreamer to ReactivePersistenceEngine.Updatable: update receives an item List and
 * an ItemStreamer.LoadAction and lets the streamer produce the resulting Observable.
 */
package com.brivivel.android.app.providers;

import java.util.List;

final class ItemStreamerLoadUpdater implements ReactivePersistenceEngine.Updatable {
    private final ItemStreamer streamer;

    private ItemStreamerLoadUpdater(ItemStreamer streamer) {
        this.streamer = streamer;
    }

    public static ReactivePersistenceEngine.Updatable create(ItemStreamer streamer) {
        return new ItemStreamerLoadUpdater(streamer);
    }

    @Override
    public rx.Observable update(Object items, Object action) {
        // The arguments are cast as List, then LoadAction, so their order matters.
        return streamer._lambda$getUpdatable$7((List) items, (ItemStreamer.LoadAction) action);
    }
}
