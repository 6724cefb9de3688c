/*
 * Defers a load until subscription: each call forwards the stored key, loadFunc, lastRevFunc and
 * comparator, with the subscriber, to RxUtils.loadAllFromLastRevOnSubscribe.
 */
package com.brivivel.android.app.utils.rx;

import java.util.Comparator;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

final class LoadAllFromLastRevAction implements Observable.OnSubscribe {

    /**
     * Fixed at creation, so every subscription reuses the same key, functions and comparator.
     */
    private final String key;
    private final Func1 loadFunc;
    private final Func1 lastRevFunc;
    private final Comparator comparator;

    private LoadAllFromLastRevAction(String key, Func1 loadFunc, Func1 lastRevFunc, Comparator comparator) {
        this.key = key;
        this.loadFunc = loadFunc;
        this.lastRevFunc = lastRevFunc;
        this.comparator = comparator;
    }

    public static Observable.OnSubscribe create(String key, Func1 loadFunc, Func1 lastRevFunc, Comparator comparator) {
        return new LoadAllFromLastRevAction(key, loadFunc, lastRevFunc, comparator);
    }

    @Override
    public void call(Object o) {
        // Each subscription calls the helper again with identical arguments.
        RxUtils.loadAllFromLastRevOnSubscribe(key, loadFunc, lastRevFunc, comparator, (Subscriber) o);
    }
}
