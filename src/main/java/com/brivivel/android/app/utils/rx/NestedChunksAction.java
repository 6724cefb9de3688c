/*
 * Action1 bound to one subscriber, key function, comparator and map function; it passes each
 * received List, together with those four, to RxUtils.onNestedChunk.
 */
package com.brivivel.android.app.utils.rx;

import java.util.Comparator;
import java.util.List;

import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

final class NestedChunksAction implements Action1 {

    /**
     * All four values stay fixed for the action's life, so every chunk is handled with the same
     * subscriber, keyFunc, comparator and mapFunc.
     */
    private final Subscriber subscriber;
    private final Func1 keyFunc;
    private final Comparator comparator;
    private final Func1 mapFunc;

    private NestedChunksAction(Subscriber subscriber, Func1 keyFunc, Comparator comparator, Func1 mapFunc) {
        this.subscriber = subscriber;
        this.keyFunc = keyFunc;
        this.comparator = comparator;
        this.mapFunc = mapFunc;
    }

    public static Action1 create(Subscriber subscriber, Func1 keyFunc, Comparator comparator, Func1 mapFunc) {
        return new NestedChunksAction(subscriber, keyFunc, comparator, mapFunc);
    }

    @Override
    public void call(Object o) {
        // A non-List argument throws ClassCastException before RxUtils runs.
        RxUtils.onNestedChunk(subscriber, keyFunc, comparator, mapFunc, (List) o);
    }
}
