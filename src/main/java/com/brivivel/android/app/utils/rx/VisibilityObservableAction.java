/*
 * An OnSubscribe of Void for one View: each subscription hands the view and the subscriber to
 * RxUtils._lambda$visibilityObservable$31.
 */
package com.brivivel.android.app.utils.rx;

import android.view.View;

import rx.Observable;
import rx.Subscriber;

final class VisibilityObservableAction implements Observable.OnSubscribe<Void> {
    private final View view;

    private VisibilityObservableAction(View view) {
        this.view = view;
    }

    public static Observable.OnSubscribe<Void> create(final View view) {
        return new VisibilityObservableAction(view);
    }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
        // Void items can only be null, so any emission marks an event and carries no data.
        RxUtils._lambda$visibilityObservable$31(view, subscriber);
    }
}
