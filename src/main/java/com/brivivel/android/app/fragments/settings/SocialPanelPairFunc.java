/*
 * One shared, stateless Func1 that tests each emitted Pair with the static
 * SocialPanelFragment.isProfileSet and returns that result.
 */
package com.brivivel.android.app.fragments.settings;

import android.util.Pair;


final class SocialPanelPairFunc implements rx.functions.Func1 {
    /**
     * A single instance suffices because the function holds no state.
     */
    private static final SocialPanelPairFunc INSTANCE = new SocialPanelPairFunc();

    private SocialPanelPairFunc() {}

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return SocialPanelFragment.isProfileSet((Pair)value);
    }
}
