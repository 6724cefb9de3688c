/*
 * Caches the current user's attendee record under "attendee_me". Each fetched value also stores
 * its id under the separate "myAttendeeId" preference. fetchRemote calls attendeeMe, passes each
 * response to MyAttendeeUpdateConsumer, and turns RPC errors into a null value. The class keeps
 * its own SharedPreferences reference because the base keeps its copy private.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.SharedPreferences;
import android.os.Handler;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.fasterxml.jackson.databind.ObjectMapper;

import rx.Observable;

@AppStageScope
public class MyAttendeeDataset extends ReactivePersistentDataset<Attendee, Void> {

    private final SharedPreferences mSharedPreferences;

    protected SocialProvider socialProvider;

    public MyAttendeeDataset(SharedPreferences sharedPreferences,
                                     ObjectMapper mapper,
                                     Handler handler) {
        super(
                "attendee_me",
                sharedPreferences,
                mapper.getTypeFactory().uncheckedSimpleType(Attendee.class),
                mapper,
                handler
        );

        mSharedPreferences = sharedPreferences;
    }

    @Override
    protected Observable<Attendee> fetchRemote(Attendee current, Void nothing) {

        // Because doOnNext sits before the error handler, the consumer sees only real responses,
        // never the null that stands in for an RPC error.
        return socialProvider.attendeeMe()
                .doOnNext(MyAttendeeUpdateConsumer.create(this))

                // RPC errors are not treated as errors,
                // but as an empty value.
                .onErrorResumeNext(MyAttendeeUpdateErrorHandler.getInstance());
    }

    /**
     * A null attendee leaves the stored id untouched rather than clearing it. apply() writes in
     * the background, so the id may not be on disk yet when this returns.
     */
    final void saveAttendeeId(Attendee value) {
        if(value != null) {
            mSharedPreferences
                    .edit()
                    .putString("myAttendeeId", value.id)
                    .apply();
        }
    }

    // an RPC error yields a null value instead of an error
    static Observable nullOnRpcError(Throwable error) {
        if(error instanceof JsonRpcException) {
            return Observable.just((Attendee)null);
        } else {
            return Observable.error(error);
        }
    }

    /**
     * Delegates unchanged, so null handling is the same as in saveAttendeeId.
     */
    final void applyAttendee(Attendee value) {
        saveAttendeeId(value);
    }

    static Observable handleUpdateError(Throwable error) {
        return nullOnRpcError(error);
    }
}
