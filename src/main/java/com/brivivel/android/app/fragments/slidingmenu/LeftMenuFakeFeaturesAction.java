/*
 * RxJava callback that passes each emitted List to _lambda$setupFeatures$56 on the fragment given
 * at creation.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import java.util.List;

final /* synthetic */ class LeftMenuFakeFeaturesAction implements rx.functions.Action1 {
    private final LeftMenuFragment fragment;

    private LeftMenuFakeFeaturesAction(LeftMenuFragment leftMenuFragment) {
        this.fragment = leftMenuFragment;
    }

    public static rx.functions.Action1 create(LeftMenuFragment leftMenuFragment) {
        return new LeftMenuFakeFeaturesAction(leftMenuFragment);
    }

    @Override
    public void call(Object obj) {
        // The cast to a raw List checks only the outer type, so the element types are never
        // checked here.
        this.fragment._lambda$setupFeatures$56((List) obj);
    }
}
