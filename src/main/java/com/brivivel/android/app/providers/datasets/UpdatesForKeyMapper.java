/*
 * Maps each String key to the Observable that getUpdatesForKey returns on the dataset given at
 * creation, a shape that fits flatMap or switchMap.
 */
package com.brivivel.android.app.providers.datasets;

import rx.Observable;
import rx.functions.Func1;

final class UpdatesForKeyMapper implements Func1<String, Observable> {
    private final ReactivePersistentDataset dataset;

    private UpdatesForKeyMapper(ReactivePersistentDataset dataset) {
        this.dataset = dataset;
    }

    /**
     * Returned raw, so the result can be used whatever element type the key's updates carry.
     */
    public static Func1 create(ReactivePersistentDataset dataset) {
        return new UpdatesForKeyMapper(dataset);
    }

    @Override
    public Observable call(String s) {
        return dataset.getUpdatesForKey(s);
    }
}
