// Stand-in for GooglePlayServicesUtil of Google Play services (not served here). There is no
// Play services APK to check: the stand-in services (push registration, maps) are always there,
// so the status is SUCCESS unless a test sets another.
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.content.Context;

public class GooglePlayServicesUtil {
    private static volatile int status = ConnectionResult.SUCCESS;

    /** For tests: the status isGooglePlayServicesAvailable reports. */
    public static void setStatus(int newStatus) {
        status = newStatus;
    }

    /**
     * Checks nothing on the device, unlike Play services; returns the set status.
     */
    public static int isGooglePlayServicesAvailable(Context context) {
        return status;
    }

    public static boolean isUserRecoverableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING
                || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == ConnectionResult.SERVICE_DISABLED;
    }

    /** There is no store or settings screen to resolve the error with, so there is no intent. */
    public static PendingIntent getErrorPendingIntent(int errorCode, Context context, int requestCode) {
        return null;
    }
}
