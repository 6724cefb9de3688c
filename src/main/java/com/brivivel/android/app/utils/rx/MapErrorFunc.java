/*
 * A raw Observable.Operator built from a Func1: when it is applied, it receives the downstream
 * subscriber and returns whatever RxUtils._lambda$mapError$14 builds from that subscriber and the
 * function.
 */
package com.brivivel.android.app.utils.rx;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

final class MapErrorFunc implements Observable.Operator {
    private final Func1 source;

    private MapErrorFunc(Func1 source) {
        this.source = source;
    }

    public static Observable.Operator create(final Func1 source) {
        return new MapErrorFunc(source);
    }

    @Override
    public Object call(Object call) {
        // The cast needs the argument to be a Subscriber; any other object throws
        // ClassCastException.
        return RxUtils._lambda$mapError$14(source, (Subscriber)call);
    }
}
