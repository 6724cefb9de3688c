/*
 * Action that passes each emitted Profile to applyProfile on the ProfileReactiveDataset given at
 * creation, for use in doOnNext or subscribe. It returns nothing and keeps no state of its own.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Action1;

final class ProfileUpdateConsumer implements Action1<Profile> {
    private final ProfileReactiveDataset dataset;

    private ProfileUpdateConsumer(ProfileReactiveDataset dataset) {
        this.dataset = dataset;
    }

    public static Action1<Profile> create(ProfileReactiveDataset dataset) {
        return new ProfileUpdateConsumer(dataset);
    }

    @Override
    public void call(Profile p) {
        dataset.applyProfile(p);
    }
}
