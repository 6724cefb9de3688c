/*
 * Turns subscriptions into Intent streams: each subscribe passes the stored Context, the
 * IntentFilter and the new subscriber to RxUtils._lambda$fromLocalBroadcast$20. Nothing happens
 * before a subscriber arrives.
 */
package com.brivivel.android.app.utils.rx;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import rx.Observable;
import rx.Subscriber;

final class FromLocalBroadcastAction implements Observable.OnSubscribe<Intent> {
    private final Context context;
    private final IntentFilter filter;

    private FromLocalBroadcastAction(Context context, IntentFilter filter) {
        this.context = context;
        this.filter = filter;
    }

    public static Observable.OnSubscribe<Intent> create(final Context context, final IntentFilter filter) {
        return new FromLocalBroadcastAction(context, filter);
    }

    @Override
    public void call(Subscriber<? super Intent> subscriber) {
        // Runs once per subscription, so two subscribers mean two separate calls that share the
        // same Context and filter.
        RxUtils._lambda$fromLocalBroadcast$20(context, filter, subscriber);
    }
}
