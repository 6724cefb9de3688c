// Stand-in for GcmListenerService of Google Play services (play-services-gcm; not served here).
// No push server reaches this machine: a test delivers a message as Play services does, by
// starting the service with a "com.google.android.c2dm.intent.RECEIVE" intent whose extras are
// the message's data (and its sender under "from"); onMessageReceived runs off the main thread,
// then the service stops.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class GcmListenerService extends Service {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "GcmListenerService");
        thread.setDaemon(true);
        return thread;
    });

    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // message_type is ignored: unlike Play services, deleted-message notices also reach
        // onMessageReceived.
        if (intent != null && "com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            Bundle data = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
            String from = data.getString("from");
            data.remove("from");
            executor.execute(() -> {
                try {
                    onMessageReceived(from, data);
                } finally {
                    stopSelf(startId);
                }
            });
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
