/*
 * Captures one Badge and, on every Func0 call, returns
 * Utils._lambda$replaceUrlParamsWithContactInfo$25 for it, with nothing cached between calls.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Badge;

import rx.functions.Func0;

final class ReplaceUrlParamsBadgeTwo implements Func0 {
    private final Badge badge;

    private ReplaceUrlParamsBadgeTwo(Badge badge) {
        this.badge = badge;
    }

    public static Func0 of(Badge badge) {
        return new ReplaceUrlParamsBadgeTwo(badge);
    }

    @Override
    public Object call() {
        // Differs from the other badge wrappers only in which Utils method it calls.
        return Utils._lambda$replaceUrlParamsWithContactInfo$25(badge);
    }
}
