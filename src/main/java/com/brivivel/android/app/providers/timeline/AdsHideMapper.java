/*
 * Stateless Func1 adapter that casts its argument to AdsHideBriefcase and returns what
 * TimeLineAgregator._lambda$null$22 returns for it.
 */
package com.brivivel.android.app.providers.timeline;

import com.brivivel.android.app.model.briefcase.AdsHideBriefcase;

import rx.functions.Func1;

final class AdsHideMapper implements Func1 {
    /**
     * One shared instance serves every caller, since the class holds no state.
     */
    private static final AdsHideMapper instance = new AdsHideMapper();

    private AdsHideMapper() {}

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object adsHideBriefcase) {
        return TimeLineAgregator._lambda$null$22((AdsHideBriefcase) adsHideBriefcase);
    }
}
