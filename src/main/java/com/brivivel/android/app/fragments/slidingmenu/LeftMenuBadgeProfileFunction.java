/*
 * Maps each emitted Badge through the instance method _lambda$null$3 of the captured
 * LeftMenuFragment, passing the Profile captured at creation with it. The method's return value
 * becomes the mapped item.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.Profile;

final class LeftMenuBadgeProfileFunction implements rx.functions.Func1 {

    private final LeftMenuFragment fragment;
    private final Profile profile;

    private LeftMenuBadgeProfileFunction(LeftMenuFragment fragment, Profile profile) {
        this.fragment = fragment;
        this.profile = profile;
    }

    public static rx.functions.Func1 create(LeftMenuFragment fragment, Profile profile) {
        return new LeftMenuBadgeProfileFunction(fragment, profile);
    }

    @Override
    public Object call(Object o) {
        // Input that is not a Badge throws ClassCastException at this cast.
        return fragment._lambda$null$3(profile, (Badge) o);
    }
}
