/*
 * Func1 bound to one BaseLoginFragment that maps each Badge to the fragment's checkNextEvent
 * result, typed as Object.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.model.profile.Badge;

import rx.functions.Func1;

final class LoginBadgeMapper implements Func1<Badge, Object> {

    private final BaseLoginFragment fragment;

    private LoginBadgeMapper(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }
    public static Func1<Badge, Object> create(BaseLoginFragment fragment) {
        return new LoginBadgeMapper(fragment);
    }

    @Override
    public Object call(Badge badge) {
        // The badge is handed over as received.
        return fragment.checkNextEvent(badge);
    }
}
