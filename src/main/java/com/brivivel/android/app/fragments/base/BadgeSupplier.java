/*
 * Func0 that holds one Badge and, on each call, returns BaseLoginFragment.hasBadgeFirstName for
 * it, typed as Object.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.model.profile.Badge;

import rx.functions.Func0;

final class BadgeSupplier implements Func0<Object> {

    private final Badge badge;

    private BadgeSupplier(Badge badge) {
        this.badge = badge;
    }

    public static Func0<Object> create(Badge badge) {
        return new BadgeSupplier(badge);
    }

    @Override
    public Object call() {
        // Evaluated on every call, not at construction.
        return BaseLoginFragment.hasBadgeFirstName(badge);
    }
}
