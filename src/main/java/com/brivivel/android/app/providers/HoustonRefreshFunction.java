/*
 * Adapts HoustonProvider.refresh to an Rx Func1. One shared, stateless instance casts each
 * argument it receives to an rx.Notification and returns whatever refresh produces.
 */
package com.brivivel.android.app.providers;


import rx.functions.Func1;

final class HoustonRefreshFunction implements Func1 {
    private static final HoustonRefreshFunction INSTANCE = new HoustonRefreshFunction();

    private HoustonRefreshFunction() {
        // Singleton
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object arg1) {
        return HoustonProvider.refresh((rx.Notification) arg1);
    }
}
