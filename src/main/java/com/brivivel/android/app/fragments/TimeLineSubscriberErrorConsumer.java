/*
 * Shared stateless rx error handler that hands each Throwable to the static
 * TimeLineFragment$2.logLoadError, with one instance reused by every caller.
 */
package com.brivivel.android.app.fragments;


final class TimeLineSubscriberErrorConsumer implements rx.functions.Action1 {
    private static final TimeLineSubscriberErrorConsumer instance = new TimeLineSubscriberErrorConsumer();

    private TimeLineSubscriberErrorConsumer() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object throwable) {
        TimeLineFragment$2.logLoadError((Throwable) throwable);
    }
}
