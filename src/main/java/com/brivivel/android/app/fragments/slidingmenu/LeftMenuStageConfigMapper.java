/*
 * Func1 bound to one LeftMenuFragment that maps each emitted AppStageConfig through that
 * fragment's _lambda$setupFeatures$52 and returns the result downstream. A non-null value of any
 * other type fails the cast.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.config.AppStageConfig;


final /* synthetic */ class LeftMenuStageConfigMapper implements rx.functions.Func1 {
    private final LeftMenuFragment fragment;

    private LeftMenuStageConfigMapper(LeftMenuFragment leftMenuFragment) {
        this.fragment = leftMenuFragment;
    }

    public static rx.functions.Func1 create(LeftMenuFragment leftMenuFragment) {
        return new LeftMenuStageConfigMapper(leftMenuFragment);
    }

    @Override
    public Object call(Object obj) {
        return this.fragment._lambda$setupFeatures$52((AppStageConfig) obj);
    }
}
