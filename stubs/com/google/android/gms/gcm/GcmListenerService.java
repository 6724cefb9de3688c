// Stand-in for GcmListenerService of Google Play services (play-services-gcm; not served here).
// No push message arrives here: a test starts the subclass service and calls
// onMessageReceived(from, data) itself.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {
    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
