/*
 * Stateless action that passes each emitted value, of any type, to the static
 * ReactivePersistentDataset.applyUpdate; one shared instance serves all callers.
 */
package com.brivivel.android.app.providers.datasets;

import rx.functions.Action1;

final class UpdateConsumer implements Action1<Object> {
    private final static UpdateConsumer instance = new UpdateConsumer();

    private UpdateConsumer() {
    }

    public static Action1<Object> getInstance() {
        return instance;
    }

    @Override
    public void call(Object o) {
        ReactivePersistentDataset.applyUpdate(o);
    }
}
