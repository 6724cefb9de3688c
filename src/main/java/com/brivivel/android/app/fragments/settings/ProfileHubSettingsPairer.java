/*
 * One shared, stateless Func2 that joins a Profile and a HubSettings into an android.util.Pair,
 * with the Profile first, so two values arrive downstream as one.
 */
package com.brivivel.android.app.fragments.settings;

import android.util.Pair;

import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.requestademo.HubSettings;


final class ProfileHubSettingsPairer implements rx.functions.Func2 {
    private static final ProfileHubSettingsPairer INSTANCE = new ProfileHubSettingsPairer();

    private ProfileHubSettingsPairer() {}

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object profile, Object hubSettings) {
        // Argument order matters: if the two sources are swapped, the Profile cast fails with
        // ClassCastException.
        return Pair.create((Profile)profile, (HubSettings)hubSettings);
    }
}
