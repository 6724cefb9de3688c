/*
 * Func0 bound to a TimeLineAgregator and a data collection key. Calling it runs the agregator's
 * _lambda$loadNewer$33 with that key and returns the result, so the work waits until call is
 * invoked.
 */
package com.brivivel.android.app.providers.timeline;

import rx.functions.Func0;

final class LoadNewerCallable implements Func0 {
    private final TimeLineAgregator agregator;
    private final String dataCollectionKey;

    private LoadNewerCallable(TimeLineAgregator agregator, String dataCollectionKey) {
        this.agregator = agregator;
        this.dataCollectionKey = dataCollectionKey;
    }

    /**
     * Each create call pairs one agregator with one key.
     */
    public static Func0 create(TimeLineAgregator agregator, String dataCollectionKey) {
        return new LoadNewerCallable(agregator, dataCollectionKey);
    }

    @Override
    public Object call() {
        return agregator._lambda$loadNewer$33(dataCollectionKey);
    }
}
