/*
 * A Func1 that closes over one Observable: every input object is passed with it to
 * RxUtils._lambda$null$27, and that result is returned unchanged.
 */
package com.brivivel.android.app.utils.rx;

import rx.Observable;
import rx.functions.Func1;

final class ObservableFunc implements Func1<Object, Object> {
    private final Observable observable;

    private ObservableFunc(Observable observable) {
        this.observable = observable;
    }

    public static Func1<Object, Object> create(final Observable observable) {
        return new ObservableFunc(observable);
    }

    @Override
    public Object call(Object anObject) {
        // The captured Observable is the same for every call.
        return RxUtils._lambda$null$27(observable, anObject);
    }
}
