/*
 * Shared stateless Func1 that casts each item to Badge and returns the result of the static
 * LeftMenuFragment.mapBadge downstream.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.profile.Badge;

final class BadgeMapper implements rx.functions.Func1 {

    private static final BadgeMapper instance = new BadgeMapper();

    private BadgeMapper() {}

    public static rx.functions.Func1 get() {
        return instance;
    }

    @Override
    public Object call(Object badge) {
        return LeftMenuFragment.mapBadge((Badge) badge);
    }
}
