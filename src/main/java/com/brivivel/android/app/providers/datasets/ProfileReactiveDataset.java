/*
 * Caches the user's profile under "user_profile". Each fetched profile's id is also stored under
 * "profileId" in the same preferences. fetchRemote calls myProfile and passes each response to
 * ProfileUpdateConsumer before error handling, then turns RPC errors into a single null value and
 * re-emits any other error. socialProvider is assigned after construction and must be set before
 * an update runs.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.SharedPreferences;
import android.os.Handler;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.fasterxml.jackson.databind.ObjectMapper;

import rx.Observable;

@AppStageScope
public class ProfileReactiveDataset extends ReactivePersistentDataset<Profile, Void> {

    private final SharedPreferences mSharedPreferences;

    protected SocialProvider socialProvider;

    public ProfileReactiveDataset(@ForApplication SharedPreferences sharedPreferences,
                                     ObjectMapper mapper,
                                     Handler handler) {
        super(
                "user_profile",
                sharedPreferences,
                mapper.getTypeFactory().uncheckedSimpleType(Profile.class),
                mapper,
                handler
        );

        // Kept here because the base holds its preferences privately, and saveProfileId needs them
        // to write the id.
        mSharedPreferences = sharedPreferences;
    }

    @Override
    protected Observable<Profile> fetchRemote(Profile current, Void nothing) {

        return socialProvider.myProfile()
                .doOnNext(ProfileUpdateConsumer.create(this))

                // RPC errors are not treated as errors,
                // but as an empty value.
                .onErrorResumeNext(ProfileUpdateErrorHandler.getInstance());
    }

    /**
     * A null profile leaves the stored "profileId" as it was. apply() only queues the write, so a
     * read right after may see the old id in memory only.
     */
    final void saveProfileId(Profile value) {
        if(value != null) {
            mSharedPreferences
                    .edit()
                    .putString("profileId", value.id)
                    .apply();
        }
    }

    // an RPC error yields a null value instead of an error
    static Observable nullOnRpcError(Throwable error) {
        // Only JsonRpcException is softened into null; other failures still reach the base update,
        // which logs them.
        if(error instanceof JsonRpcException) {
            return Observable.just((Profile)null);
        } else {
            return Observable.error(error);
        }
    }

    /**
     * Delegates unchanged, so a null profile is likewise skipped.
     */
    final void applyProfile(Profile value) {
        saveProfileId(value);
    }

    static Observable handleUpdateError(Throwable error) {
        return nullOnRpcError(error);
    }
}
