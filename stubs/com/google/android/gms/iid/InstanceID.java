// Stand-in for InstanceID of Google Play services (play-services-iid; not served here). Push
// registration cannot be had: the instance id is made once per install and kept in the app's
// preferences, and the push token is "gcm-token-" + sender id + "-" + instance id, a plain
// string the stand-in server accepts as a device's push token.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {
    private final SharedPreferences preferences;

    private InstanceID(Context context) {
        preferences = context.getApplicationContext()
                .getSharedPreferences("com.google.android.gms.iid.standin", Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    public synchronized String getId() {
        String id = preferences.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("id", id).commit();
        }
        return id;
    }

    /**
     * No network call, and scope and extras are ignored, unlike Play services.
     */
    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        return "gcm-token-" + authorizedEntity + "-" + getId();
    }
}
