/*
 * Routes an error from a read to ReactivePersistentDataset.handleGetError and returns its result
 * as a fallback value, the form onErrorReturn takes.
 */
package com.brivivel.android.app.providers.datasets;

import rx.Observable;
import rx.functions.Func1;

final class GetErrorHandler implements Func1<Throwable, Object> {
    private final static GetErrorHandler instance = new GetErrorHandler();

    private GetErrorHandler() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Func1<Throwable, T> getInstance() {
        return (Func1) instance;
    }

    @Override
    public Object call(Throwable throwable) {
        return ReactivePersistentDataset.handleGetError(throwable);
    }
}
