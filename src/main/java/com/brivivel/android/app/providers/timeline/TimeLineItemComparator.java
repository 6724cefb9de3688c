/*
 * Stateless Func2 that casts both arguments to TimeLineItem and returns
 * TimeLineAgregator._lambda$null$25 for the pair, first argument first; callers share the single
 * instance.
 */
package com.brivivel.android.app.providers.timeline;

import com.brivivel.android.app.model.timeline.TimeLineItem;

import rx.functions.Func2;

final class TimeLineItemComparator implements Func2 {
    private static final TimeLineItemComparator instance = new TimeLineItemComparator();

    private TimeLineItemComparator() {}

    public static Func2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o1, Object o2) {
        return TimeLineAgregator._lambda$null$25((TimeLineItem) o1, (TimeLineItem) o2);
    }
}
