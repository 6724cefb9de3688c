/*
 * Defers building a value from a captured Badge. Each call hands the same badge to the static
 * LeftMenuFragment._lambda$null$27 and returns that method's result.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.profile.Badge;

final class BadgeCallable implements rx.functions.Func0 {

    /**
     * Set once at creation and passed unchanged on every call.
     */
    private final Badge badge;

    private BadgeCallable(Badge badge) {
        this.badge = badge;
    }

    public static rx.functions.Func0 create(Badge badge) {
        return new BadgeCallable(badge);
    }

    @Override
    public Object call() {
        return LeftMenuFragment._lambda$null$27(badge);
    }
}
