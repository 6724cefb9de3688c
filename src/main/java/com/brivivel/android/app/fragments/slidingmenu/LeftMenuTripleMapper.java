/*
 * Func1 bound to one LeftMenuFragment that maps each emitted Triple through that fragment's
 * _lambda$setupFeatures$55. It accepts the raw Triple type that LeftMenuTripleFunction builds.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.utils.Triple;


final /* synthetic */ class LeftMenuTripleMapper implements rx.functions.Func1 {
    private final LeftMenuFragment fragment;

    private LeftMenuTripleMapper(LeftMenuFragment leftMenuFragment) {
        this.fragment = leftMenuFragment;
    }

    public static rx.functions.Func1 create(LeftMenuFragment leftMenuFragment) {
        return new LeftMenuTripleMapper(leftMenuFragment);
    }

    @Override
    public Object call(Object obj) {
        return this.fragment._lambda$setupFeatures$55((Triple) obj);
    }
}
