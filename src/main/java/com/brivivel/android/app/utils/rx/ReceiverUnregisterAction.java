/*
 * An Action0 that holds a LocalBroadcastManager and a BroadcastReceiver; calling it forwards both
 * to RxUtils._lambda$null$19.
 */
package com.brivivel.android.app.utils.rx;

import android.content.BroadcastReceiver;

import rx.functions.Action0;

final class ReceiverUnregisterAction implements Action0 {
    /**
     * Despite its name, this field holds a LocalBroadcastManager, not an Android Context.
     */
    private final android.support.v4.content.LocalBroadcastManager context;
    private final BroadcastReceiver receiver;

    private ReceiverUnregisterAction(android.support.v4.content.LocalBroadcastManager context, BroadcastReceiver receiver) {
        this.context = context;
        this.receiver = receiver;
    }

    public static Action0 create(final android.support.v4.content.LocalBroadcastManager context, final BroadcastReceiver receiver) {
        return new ReceiverUnregisterAction(context, receiver);
    }

    @Override
    public void call() {
        // The same receiver instance given to create is passed on each time this action runs.
        RxUtils._lambda$null$19(context, receiver);
    }
}
