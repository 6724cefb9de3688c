/*
 * Func1 bound to one LeftMenuFragment: each item is cast to Profile, and that fragment's instance
 * method createProfileView produces the returned value.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.profile.Profile;

final class ProfileViewMapper implements rx.functions.Func1 {

    private final LeftMenuFragment fragment;

    private ProfileViewMapper(LeftMenuFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(LeftMenuFragment fragment) {
        return new ProfileViewMapper(fragment);
    }

    @Override
    public Object call(Object profile) {
        return fragment.createProfileView((Profile) profile);
    }
}
