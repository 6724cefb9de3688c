/*
 * Caches the personalized schedule response under "personal_schedules". fetchRemote asks the
 * social provider for the schedule. On any error it emits the current value passed in by the base
 * instead of failing, so a failed update saves the previous schedule again. The SocialProvider
 * comes through the constructor, so no later injection is needed.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.SharedPreferences;
import android.os.Handler;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.providers.SocialProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import rx.Observable;

@AppStageScope
public class PersonalSchedulesDataset extends ReactivePersistentDataset<PersonalSchedulesResponse, Void> {

    private static final String SCHEDULE_KEY = "personal_schedules";

    private final SocialProvider mSocialProvider;

    public PersonalSchedulesDataset(SocialProvider socialProvider,
                                 SharedPreferences sharedPreferences,
                                 ObjectMapper mapper,
                                 Handler handler) {
        // constructType on the mapper gives a plain, non-collection type for the response class,
        // the same kind the other datasets build through the type factory.
        super(
                SCHEDULE_KEY,
                sharedPreferences,
                mapper.constructType(PersonalSchedulesResponse.class),
                mapper,
                handler
        );
        mSocialProvider = socialProvider;
    }

    @Override
    protected Observable<PersonalSchedulesResponse> fetchRemote(PersonalSchedulesResponse current, Void nothing) {
        // onErrorReturn catches every error type, so the update chain finishes normally even when
        // the request fails.
        return mSocialProvider.personalizedSchedule()
                .onErrorReturn(PersonalSchedulesUpdateErrorHandler.create(current));
    }

    static PersonalSchedulesResponse keepSchedule(PersonalSchedulesResponse current, Throwable error) {
        // Both branches yield current, so the result is always the previous value, and null stays
        // null when nothing was cached.
        return current != null ? current : null;
    }

    static PersonalSchedulesResponse handleUpdateError(PersonalSchedulesResponse current, Throwable error) {
        return keepSchedule(current, error);
    }
}
