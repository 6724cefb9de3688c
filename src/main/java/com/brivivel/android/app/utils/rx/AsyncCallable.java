/*
 * Wraps one Func0 so that each call passes it to RxUtils._lambda$async$13 and returns the
 * Observable that method gives back.
 */
package com.brivivel.android.app.utils.rx;

import rx.Observable;
import rx.functions.Func0;

final class AsyncCallable implements Func0<Observable> {
    private final Func0 source;

    private AsyncCallable(Func0 source) {
        this.source = source;
    }

    /**
     * The constructor is private, so this factory is the only way to build one, and each call
     * makes a new instance.
     */
    public static Func0<Observable> create(final Func0 source) {
        return new AsyncCallable(source);
    }

    @Override
    public Observable call() {
        return RxUtils._lambda$async$13(source);
    }
}
