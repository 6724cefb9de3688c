package com.brivivel.android.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivivel.android.app.utils.Utils;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Registered by the application for connectivity and Wi-Fi state broadcasts; on each one it
 * publishes whether the device is online now.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Static so that every receiver instance the system creates for a broadcast feeds the same
     * stream. A PublishSubject replays nothing, so a subscriber sees only broadcasts after it
     * subscribes.
     */
    private static final PublishSubject<Boolean> networkStates = PublishSubject.create();

    @Override
    public void onReceive(Context context, Intent intent) {
        networkStates.onNext(Utils.isNetworkAvailable(context));
    }

    /**
     * Emits whether the device is online: the current state on subscription, then each change.
     */
    public static Observable<Boolean> networkStateUpdates(Context context) {
        final Context appContext = context.getApplicationContext();
        // defer reads the state when subscribed, not when this method is called.
        // distinctUntilChanged drops repeats, such as a Wi-Fi broadcast that leaves the device
        // online.
        return Observable.defer(() -> networkStates.startWith(Utils.isNetworkAvailable(appContext)))
                .distinctUntilChanged();
    }
}
