/*
 * One shared Func2 that combines a Profile and a Boolean into an android.util.Pair, with the
 * Profile first and the Boolean second.
 */
package com.brivivel.android.app.fragments.settings;

import android.util.Pair;

import com.brivivel.android.app.model.profile.Profile;


final class ProfileBooleanPairer implements rx.functions.Func2 {
    private static final ProfileBooleanPairer INSTANCE = new ProfileBooleanPairer();

    private ProfileBooleanPairer() {}

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object profile, Object enabled) {
        // Both casts run before Pair.create, so a wrongly typed argument fails here with
        // ClassCastException.
        return Pair.create((Profile)profile, (Boolean)enabled);
    }
}
