/*
 * Stateless Func2 adapter that casts its first argument to List and its second to Set, then
 * returns TimeLineAgregator._lambda$agregate$10 for the pair.
 */
package com.brivivel.android.app.providers.timeline;

import java.util.List;
import java.util.Set;

import rx.functions.Func2;

final class ListSetFilter implements Func2 {
    private static final ListSetFilter instance = new ListSetFilter();

    private ListSetFilter() {}

    public static Func2 getInstance() {
        return instance;
    }

    @Override
    public Object call(final Object timeLineItems, final Object set) {
        return TimeLineAgregator._lambda$agregate$10((List) timeLineItems, (Set) set);
    }
}
