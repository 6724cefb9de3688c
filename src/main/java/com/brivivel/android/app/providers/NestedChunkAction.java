/*
 * Binds one streamer and one subscriber into an Rx Action1. Each Streamable it receives is passed,
 * together with that fixed subscriber, to ItemStreamer.subscribeToNestedChunks, so every received
 * item is handled for the same subscriber.
 */
package com.brivivel.android.app.providers;

import com.brivivel.android.app.data.Streamable;


import rx.Subscriber;
import rx.functions.Action1;

final class NestedChunkAction implements Action1 {
    private final ItemStreamer streamer;
    private final Subscriber subscriber;

    private NestedChunkAction(ItemStreamer streamer, Subscriber subscriber) {
        this.streamer = streamer;
        this.subscriber = subscriber;
    }

    public static Action1 create(ItemStreamer streamer, Subscriber subscriber) {
        return new NestedChunkAction(streamer, subscriber);
    }

    @Override
    public void call(Object arg1) {
        streamer.subscribeToNestedChunks(subscriber, (Streamable) arg1);
    }
}
