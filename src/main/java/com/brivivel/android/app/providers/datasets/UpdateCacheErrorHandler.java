package com.brivivel.android.app.providers.datasets;

import rx.functions.Func1;

/**
 * Stateless error callback that turns a failed cache read into a null value through
 * ReactivePersistentDataset.nullOnUpdateError, so an update goes on to the network; one shared
 * instance serves every caller.
 */
final class UpdateCacheErrorHandler implements Func1<Throwable, Object> {
    private final static UpdateCacheErrorHandler instance = new UpdateCacheErrorHandler();

    private UpdateCacheErrorHandler() {
    }

    /**
     * Returned as a raw Func1 so it can be passed as the error mapper of an Observable of any item
     * type, through an unchecked conversion.
     */
    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Throwable throwable) {
        return ReactivePersistentDataset.nullOnUpdateError(throwable);
    }
}
