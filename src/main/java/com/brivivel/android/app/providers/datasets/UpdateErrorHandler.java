/*
 * Stateless Func1 that sends any Throwable to the static
 * ReactivePersistentDataset.handleUpdateError and returns its raw Observable, the form
 * onErrorResumeNext takes; one instance is shared.
 */
package com.brivivel.android.app.providers.datasets;

import rx.Observable;
import rx.functions.Func1;

final class UpdateErrorHandler implements Func1<Throwable, Observable> {
    private final static UpdateErrorHandler instance = new UpdateErrorHandler();

    private UpdateErrorHandler() {
    }

    public static Func1<Throwable, Observable> getInstance() {
        return instance;
    }

    @Override
    public Observable call(Throwable throwable) {
        return ReactivePersistentDataset.handleUpdateError(throwable);
    }
}
