/*
 * Operator for lift: for each downstream subscriber passed in, returns whatever
 * RxUtils.doOnUnsubscribeOperator builds from the stored Action0 and that subscriber.
 */
package com.brivivel.android.app.utils.rx;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;

final class DoOnUnsubscribeFunc implements Observable.Operator {

    private final Action0 action;

    private DoOnUnsubscribeFunc(Action0 action) {
        this.action = action;
    }

    public static Observable.Operator create(Action0 action) {
        return new DoOnUnsubscribeFunc(action);
    }

    @Override
    public Object call(Object o) {
        return RxUtils.doOnUnsubscribeOperator(action, (Subscriber) o);
    }
}
