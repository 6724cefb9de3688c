/*
 * Maps an AbstractTimeLineContentItem to what TimeLineFragment._lambda$updateViewport$23 returns,
 * with no state, shared as one instance.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;


final class ViewportItemMapper implements rx.functions.Func1 {
    private static final ViewportItemMapper instance = new ViewportItemMapper();

    private ViewportItemMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object item) {
        // Input of any other type throws ClassCastException before the call.
        return TimeLineFragment._lambda$updateViewport$23((AbstractTimeLineContentItem) item);
    }
}
