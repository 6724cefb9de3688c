package com.brivivel.android.app.providers.datasets;

import rx.Observable;
import rx.functions.Func1;

/**
 * Stateless error callback that hands any get failure to ReactivePersistentDataset.handleGetError;
 * one shared instance serves every caller.
 */
final class GetErrorHandler implements Func1<Throwable, Observable> {
    private final static GetErrorHandler instance = new GetErrorHandler();

    private GetErrorHandler() {
    }

    public static Func1<Throwable, Observable> getInstance() {
        return instance;
    }

    @Override
    public Observable call(Throwable throwable) {
        return ReactivePersistentDataset.handleGetError(throwable);
    }
}
