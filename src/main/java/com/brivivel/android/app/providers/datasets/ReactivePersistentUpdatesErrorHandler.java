/*
 * Sends an error from an updates stream to handleUpdatesError on the dataset instance given at
 * creation and returns the Observable it yields, the shape onErrorResumeNext accepts.
 */
package com.brivivel.android.app.providers.datasets;

import rx.Observable;
import rx.functions.Func1;

final class ReactivePersistentUpdatesErrorHandler implements Func1<Throwable, Observable> {
    private final ReactivePersistentDataset dataset;

    private ReactivePersistentUpdatesErrorHandler(ReactivePersistentDataset dataset) {
        this.dataset = dataset;
    }

    /**
     * Returned raw so it fits streams of any element type; the types are not checked at compile
     * time.
     */
    public static Func1 create(ReactivePersistentDataset dataset) {
        return new ReactivePersistentUpdatesErrorHandler(dataset);
    }

    @Override
    public Observable call(Throwable throwable) {
        return dataset.handleUpdatesError(throwable);
    }
}
