/*
 * Exposes ProfileReactiveDataset.handleUpdateError as a Func1 from Throwable to an Observable of
 * Profile, matching onErrorResumeNext. A failed profile update then carries on with whatever
 * stream that method returns.
 */
package com.brivivel.android.app.providers.datasets;

import rx.Observable;
import rx.functions.Func1;
import com.brivivel.android.app.model.profile.Profile;

final class ProfileUpdateErrorHandler implements Func1<Throwable, Observable<Profile>> {
    /**
     * The handler holds no state, so a single instance is shared.
     */
    private final static ProfileUpdateErrorHandler instance = new ProfileUpdateErrorHandler();

    private ProfileUpdateErrorHandler() {
    }

    public static Func1<Throwable, Observable<Profile>> getInstance() {
        return instance;
    }

    @Override
    public Observable<Profile> call(Throwable throwable) {
        return ProfileReactiveDataset.handleUpdateError(throwable);
    }
}
