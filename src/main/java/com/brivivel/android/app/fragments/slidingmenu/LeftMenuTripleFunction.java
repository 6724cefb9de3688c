/*
 * Func3 that packs an AppStageConfig and two Booleans into a Triple, keeping the order of the
 * arguments, so a single later step receives all three. Nothing here tells the two Booleans apart,
 * so their order must stay as the caller passes it.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.utils.Triple;


final /* synthetic */ class LeftMenuTripleFunction implements rx.functions.Func3 {
    private static final LeftMenuTripleFunction instance;

    static {
        instance = new LeftMenuTripleFunction();
    }

    private LeftMenuTripleFunction() {
    }

    public static rx.functions.Func3 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object first, Object second, Object third) {
        return Triple.create((AppStageConfig) first, (Boolean) second, (Boolean) third);
    }
}
