/*
 * RxJava callback that passes each emitted List to _lambda$setupFeatures$53 on the
 * LeftMenuFragment it is bound to.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import java.util.List;

final /* synthetic */ class LeftMenuFeaturesAction implements rx.functions.Action1 {
    private final LeftMenuFragment fragment;

    /**
     * The constructor is private, so instances come only from create, and each one is bound to a
     * single fragment.
     */
    private LeftMenuFeaturesAction(LeftMenuFragment leftMenuFragment) {
        this.fragment = leftMenuFragment;
    }

    public static rx.functions.Action1 create(LeftMenuFragment leftMenuFragment) {
        return new LeftMenuFeaturesAction(leftMenuFragment);
    }

    @Override
    public void call(Object obj) {
        this.fragment._lambda$setupFeatures$53((List) obj);
    }
}
