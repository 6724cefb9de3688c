/*
 * Joins a Profile and a Badge from two rx sources into one android.util.Pair, with the profile
 * first, using a single shared instance because it holds no state.
 */
package com.brivivel.android.app.fragments;

import android.util.Pair;

import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.Profile;


final class ProfileBadgePairMapper implements rx.functions.Func2 {
    private static final ProfileBadgePairMapper instance = new ProfileBadgePairMapper();

    private ProfileBadgePairMapper() {
    }

    public static rx.functions.Func2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object profile, Object badge) {
        return Pair.create((Profile) profile, (Badge) badge);
    }
}
