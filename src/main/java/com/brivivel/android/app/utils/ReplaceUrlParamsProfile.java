/*
 * Captures one Profile and, on every Func0 call, returns
 * Utils._lambda$replaceUrlParamsWithContactInfo$26 for it, with nothing cached between calls.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func0;

final class ReplaceUrlParamsProfile implements Func0 {
    private final Profile profile;

    private ReplaceUrlParamsProfile(Profile profile) {
        this.profile = profile;
    }

    public static Func0 of(Profile profile) {
        return new ReplaceUrlParamsProfile(profile);
    }

    @Override
    public Object call() {
        // This is the only wrapper in this set that takes a Profile; the badge wrappers each call
        // a different numbered method.
        return Utils._lambda$replaceUrlParamsWithContactInfo$26(profile);
    }
}
