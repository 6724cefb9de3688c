/*
 * Prepares Google Cloud Messaging for the app. It checks that Play Services can be used and, if
 * so, fetches a registration token and passes it to the social provider. It then stores the
 * result, together with the app version code, in the default shared preferences. checkPlayServices
 * turns a failing availability status into a GcmError, and attemptToRegisterGCM calls it first,
 * registering only when it returns null. Token fetching runs on the io scheduler, and registration
 * errors end in a log entry.
 */
package com.brivivel.android.app.gcm;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.brivivel.android.app.R;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import timber.log.Timber;

public class GcmUtils {

    /**
     * Google project number used as the GCM sender id.
     */
    public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

    /**
     * Used to access the RegId value stored in a SharedPreferences.
     */
    public static final String PROPERTY_REG_ID = "registration_id";

    /**
     * Used to store the App Version inside the SharedPreferences.
     */
    private static final String PROPERTY_APP_VERSION = "appVersion";

    /**
     * Request code of the Play Services error resolution pending intent.
     *
     * @see #checkPlayServices(android.app.Activity)
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Describes a Play Services problem for display; for unrecoverable errors both
     * recoverActionString and recoverPendingIntent are null.
     */
    public static class GcmError{
        public String errorMessage;
        public String recoverActionString;
        public PendingIntent recoverPendingIntent;

        public GcmError(String errorMessage, String recoverActionString, PendingIntent recoverPendingIntent){
            this.errorMessage = errorMessage;
            this.recoverActionString = recoverActionString;
            this.recoverPendingIntent = recoverPendingIntent;
        }
    }

    /**
     * Returns null when Play Services are available. A recoverable status gets the generic message
     * and the OK label, which are replaced for update-required, missing and disabled statuses; for
     * example, SERVICE_MISSING gives the missing message and the install label. Any other status
     * gets only the error message.
     */
    public static GcmError checkPlayServices(Activity activity) {
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        if (status != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(status)) {

                String errorMessage = activity.getString(R.string.problems_with_play_services);
                String recoverActionString = activity.getString(android.R.string.ok);

                if (status == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
                    errorMessage = activity.getString(R.string.play_services_needs_to_be_updated);
                    recoverActionString = activity.getString(R.string.update);

                } else if (status == ConnectionResult.SERVICE_MISSING) {
                    errorMessage = activity.getString(R.string.google_play_services_missing);
                    recoverActionString = activity.getString(R.string.install);

                } else if (status == ConnectionResult.SERVICE_DISABLED) {
                    errorMessage = activity.getString(R.string.play_services_disabled);
                    recoverActionString = activity.getString(R.string.enable);

                }

                // The resolution intent is bound to the application context, not to the activity.
                PendingIntent recoverPendingIntent = GooglePlayServicesUtil.getErrorPendingIntent(
                        status,
                        activity.getApplicationContext(),
                        PLAY_SERVICES_RESOLUTION_REQUEST
                );

                return new GcmError(errorMessage, recoverActionString, recoverPendingIntent);

            } else {
                Timber.d("This device is not supported.");
                String errorMessage = activity.getString(R.string.play_services_error_message);
                return new GcmError(errorMessage, null, null);
            }
        }

        return null;
    }

    /**
     * Registers the device for Google Cloud Messaging, passes the registration id to the
     * social provider and saves it together with the app version in the default shared
     * preferences.
     *
     * @return subscription of the registration.
     */
    public static Subscription attemptToRegisterGCM(final Activity activity,
                                                    final SocialProvider socialProvider) {

        Subscription subscription;

        GcmError googlePlayServicesError = checkPlayServices(activity);
        if (googlePlayServicesError == null) {
            final Context applicationContext = activity.getApplicationContext();
            final SharedPreferences sharedPrefs =
                    PreferenceManager.getDefaultSharedPreferences(activity);

            // retry(3) resubscribes the whole chain, token request included, up to three more
            // times, and the ten-minute timeout then bounds all attempts together. The value
            // emitted by registerDeviceGcm is what gets saved, and commit writes it synchronously.
            subscription = registerGCMObservable(applicationContext)
                    .flatMap(socialProvider::registerDeviceGcm)
                    .retry(3L)
                    .timeout(10L, TimeUnit.MINUTES)
                    .subscribe(
                            registrationId -> sharedPrefs.edit()
                                    .putInt(PROPERTY_APP_VERSION, getAppVersion(activity))
                                    .putString(PROPERTY_REG_ID, registrationId)
                                    .commit(),
                            throwable -> Timber.e(throwable, "Can not register GCM")
                    );
        } else {
            Timber.i("No valid Google Play Services APK found.");
            // An empty subscription lets callers unsubscribe the same way in both cases; the
            // GcmError itself is not passed on.
            subscription = rx.subscriptions.Subscriptions.empty();
        }

        return subscription;
    }

    /**
     * Asynchronously requests a GCM registration token for this app.
     */
    private static Observable<String> registerGCMObservable(final Context context) {
        return RxUtils.async(
                () -> {
                    try {
                        return InstanceID.getInstance(context)
                                .getToken(SENDER_ID, "GCM", null);
                    } catch (IOException e) {
                        // Wrapping lets the checked exception leave the lambda; it reaches the
                        // chain as an error and triggers the retry.
                        throw new RuntimeException(e);
                    }
                },
                rx.schedulers.Schedulers.io()
        );

    }

    /**
     * @return Application's version code from the {@code PackageManager}.
     */
    private static int getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    0
            ).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Wraps the checked exception so that callers need not handle it.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }
}
