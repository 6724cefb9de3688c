/*
 * Defers reading one key from a ReactivePersistentDataset until call runs. Each call does a fresh
 * loadCached with the dataset and key fixed at creation; nothing is kept here between calls.
 */
package com.brivivel.android.app.providers.datasets;

import rx.Observable;
import rx.functions.Func0;

final class CachedValueSupplier implements Func0<Object> {
    private final ReactivePersistentDataset dataset;
    private final String key;

    private CachedValueSupplier(ReactivePersistentDataset dataset, String key) {
        this.dataset = dataset;
        this.key = key;
    }

    /**
     * Returned as a raw Func0 so callers can assign it whatever value type the key holds.
     */
    public static Func0 create(ReactivePersistentDataset dataset, String key) {
        return new CachedValueSupplier(dataset, key);
    }

    @Override
    public Object call() {
        return dataset.loadCached(key);
    }
}
