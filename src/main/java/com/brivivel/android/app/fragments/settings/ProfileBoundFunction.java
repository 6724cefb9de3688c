/*
 * Func1 that holds the Profile passed to create and, on each call, hands that Profile and its
 * argument, cast to Void, to BadgePanelFragment.profileWithVoid, returning the result.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func1;

final class ProfileBoundFunction implements Func1 {
    private final Profile profile;

    private ProfileBoundFunction(Profile profile) {
        this.profile = profile;
    }

    public static Func1 create(Profile profile) {
        return new ProfileBoundFunction(profile);
    }

    @Override
    public Object call(Object unused) {
        return BadgePanelFragment.profileWithVoid(this.profile, (Void) unused);
    }
}
