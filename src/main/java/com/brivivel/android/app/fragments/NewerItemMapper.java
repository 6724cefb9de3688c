/*
 * Maps an AbstractTimeLineContentItem to what TimeLineFragment._lambda$loadNewer$21 returns, with
 * no state, shared as one instance.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;


final class NewerItemMapper implements rx.functions.Func1 {
    private static final NewerItemMapper instance = new NewerItemMapper();

    private NewerItemMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object item) {
        // Any other input type throws ClassCastException before the static call runs.
        return TimeLineFragment._lambda$loadNewer$21((AbstractTimeLineContentItem) item);
    }
}
