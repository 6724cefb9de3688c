/*
 * Func0 bound to one TimeLineAgregator that runs the agregator's _lambda$cachedRecentItems$29 each
 * time call is invoked, never at creation, and returns its result.
 */
package com.brivivel.android.app.providers.timeline;

import rx.functions.Func0;

final class CachedRecentItemsCallable implements Func0 {
    private final TimeLineAgregator agregator;

    private CachedRecentItemsCallable(TimeLineAgregator agregator) {
        this.agregator = agregator;
    }

    public static Func0 create(TimeLineAgregator agregator) {
        return new CachedRecentItemsCallable(agregator);
    }

    @Override
    public Object call() {
        return agregator._lambda$cachedRecentItems$29();
    }
}
