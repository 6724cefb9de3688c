/*
 * Stateless Func1 adapter that casts its argument to List and returns
 * TimeLineAgregator._lambda$agregate$9 for it; one instance is shared by all callers.
 */
package com.brivivel.android.app.providers.timeline;

import java.util.List;

import rx.functions.Func1;

final class ListSortFunc implements Func1 {
    private static final ListSortFunc instance = new ListSortFunc();

    private ListSortFunc() {}

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object timeLineItems) {
        return TimeLineAgregator._lambda$agregate$9((List) timeLineItems);
    }
}
