/*
 * Action1 bound to one subscriber that casts each received value to Throwable and passes both to
 * RxUtils.onNestedChunksError.
 */
package com.brivivel.android.app.utils.rx;

import rx.Subscriber;
import rx.functions.Action1;

final class NestedChunksErrorAction implements Action1 {

    private final Subscriber subscriber;

    private NestedChunksErrorAction(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static Action1 create(Subscriber subscriber) {
        return new NestedChunksErrorAction(subscriber);
    }

    @Override
    public void call(Object o) {
        RxUtils.onNestedChunksError(subscriber, (Throwable) o);
    }
}
