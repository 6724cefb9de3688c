/*
 * Captures one Badge and, on every Func0 call, returns
 * Utils._lambda$replaceUrlParamsWithContactInfo$27 for it, with nothing cached between calls.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Badge;

import rx.functions.Func0;

final class ReplaceUrlParamsBadgeThree implements Func0 {
    private final Badge badge;

    private ReplaceUrlParamsBadgeThree(Badge badge) {
        this.badge = badge;
    }

    public static Func0 of(Badge badge) {
        return new ReplaceUrlParamsBadgeThree(badge);
    }

    @Override
    public Object call() {
        // Differs from the other badge wrappers only in which Utils method it calls.
        return Utils._lambda$replaceUrlParamsWithContactInfo$27(badge);
    }
}
