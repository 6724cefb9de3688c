/*
 * Wraps ItemStreamer.loadStream as an Rx Func2 bound to one streamer, so it can be handed to a
 * two-argument operator. The first argument is cast to an Observable and the second to an
 * ItemStreamer.LoadAction.
 */
package com.brivivel.android.app.providers;


import rx.Observable;
import rx.functions.Func2;

final class ItemStreamLoadFunction implements Func2 {
    private final ItemStreamer streamer;

    private ItemStreamLoadFunction(ItemStreamer streamer) {
        this.streamer = streamer;
    }

    public static Func2 create(ItemStreamer streamer) {
        return new ItemStreamLoadFunction(streamer);
    }

    @Override
    public Object call(Object arg1, Object arg2) {
        return streamer.loadStream((Observable) arg1, (ItemStreamer.LoadAction) arg2);
    }
}
