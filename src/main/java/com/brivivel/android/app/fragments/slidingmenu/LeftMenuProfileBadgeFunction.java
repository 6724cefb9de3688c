/*
 * Func2 that packs a Profile and a Badge into an android.util.Pair, with the Profile first, so a
 * later step can read both values from one emission.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.util.Pair;

import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.Profile;


final /* synthetic */ class LeftMenuProfileBadgeFunction implements rx.functions.Func2 {
    private static final LeftMenuProfileBadgeFunction instance;

    static {
        instance = new LeftMenuProfileBadgeFunction();
    }

    private LeftMenuProfileBadgeFunction() {
    }

    public static rx.functions.Func2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object first, Object second) {
        // Both arguments are cast before pairing, so a non-null value passed in the wrong position
        // throws ClassCastException.
        return Pair.create((Profile) first, (Badge) second);
    }
}
