/*
 * Error-side counterpart for nested chunks: an Rx Action1 that holds one subscriber. It passes
 * each Throwable it receives, with that subscriber, to the static
 * ItemStreamer.subscribeToNestedChunksError.
 */
package com.brivivel.android.app.providers;


import rx.Subscriber;
import rx.functions.Action1;

final class NestedChunkErrorAction implements Action1 {
    private final Subscriber subscriber;

    private NestedChunkErrorAction(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static Action1 create(Subscriber subscriber) {
        return new NestedChunkErrorAction(subscriber);
    }

    @Override
    public void call(Object arg1) {
        ItemStreamer.subscribeToNestedChunksError(subscriber, (Throwable) arg1);
    }
}
