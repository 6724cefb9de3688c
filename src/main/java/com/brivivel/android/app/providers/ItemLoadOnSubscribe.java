/*
 * Defers loading until subscription time. Each subscriber given to this OnSubscribe is passed,
 * along with the stored starting point, to ItemStreamer.loadFrom, so nothing loads until something
 * subscribes, and loadFrom runs once per subscription.
 */
package com.brivivel.android.app.providers;


import rx.Observable;
import rx.Subscriber;

final class ItemLoadOnSubscribe implements Observable.OnSubscribe {
    private final ItemStreamer streamer;
    private final String from;

    private ItemLoadOnSubscribe(ItemStreamer streamer, String from) {
        this.streamer = streamer;
        this.from = from;
    }

    public static Observable.OnSubscribe create(ItemStreamer streamer, String from) {
        return new ItemLoadOnSubscribe(streamer, from);
    }

    @Override
    public void call(Object arg1) {
        streamer.loadFrom(from, (Subscriber) arg1);
    }
}
