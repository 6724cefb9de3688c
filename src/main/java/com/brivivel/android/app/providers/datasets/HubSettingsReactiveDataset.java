/*
 * Caches HubSettings under the "feedback_settings" key. fetchRemote asks the social provider for
 * fresh settings. On any error it logs the failure and emits the current value passed in by the
 * base instead of an error. The base therefore saves the old value again, or null when nothing was
 * cached. socialProvider has no constructor parameter and must be assigned before an update runs.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.SharedPreferences;
import android.os.Handler;

import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.SocialProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import rx.Observable;
import timber.log.Timber;

public class HubSettingsReactiveDataset extends ReactivePersistentDataset<HubSettings, Void>{

    public static final String KEY_FEEDBACK_SETTINGS = "feedback_settings";

    protected SocialProvider socialProvider;

    public HubSettingsReactiveDataset(SharedPreferences sharedPreferences,
                                     ObjectMapper mapper,
                                     Handler handler) {
        super(
                KEY_FEEDBACK_SETTINGS,
                sharedPreferences,
                mapper.getTypeFactory().uncheckedSimpleType(HubSettings.class),
                mapper,
                handler
        );
    }

    @Override
    protected Observable<HubSettings> fetchRemote(HubSettings current, Void nothing) {

        // onErrorReturn catches every error type, not only RPC errors, so the update stream of
        // this dataset never ends in an error.
        return socialProvider.hubSettings()
                .onErrorReturn(HubSettingsUpdateErrorHandler.create(current));
    }


    /**
     * Logging here is the only record of the failure, because the returned value hides it from
     * subscribers.
     */
    static HubSettings logFailure(HubSettings current, Throwable error) {
        Timber.e(error, "failed to update settings");
        return current;
    }

    static HubSettings handleUpdateError(HubSettings current, Throwable error) {
        return logFailure(current, error);
    }
}
