/*
 * Rx function that captures an Observable at creation and maps each emitted Observable through
 * FavoritesFragment._lambda$onViewCreated$6 together with that captured one, returning the result.
 */
package com.brivivel.android.app.fragments.bookmarks;

import rx.Observable;
import rx.functions.Func1;

final class FeaturesFlatMapper implements Func1 {
    private final rx.Observable consumer;

    private FeaturesFlatMapper(rx.Observable consumer) {
        this.consumer = consumer;
    }

    public static Func1 create(rx.Observable consumer) {
        return new FeaturesFlatMapper(consumer);
    }

    @Override
    public Object call(Object observable) {
        return FavoritesFragment._lambda$onViewCreated$6(this.consumer, (Observable)observable);
    }
}
