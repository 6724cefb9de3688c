/*
 * Stateless Func3 adapter that casts its three arguments to List and returns
 * TimeLineAgregator._lambda$null$32 for them, keeping the order list, timeLineItems, then t3.
 */
package com.brivivel.android.app.providers.timeline;

import java.util.List;

import rx.functions.Func3;

final class CombineListsFunc implements Func3 {
    private static final CombineListsFunc instance = new CombineListsFunc();

    private CombineListsFunc() {}

    public static Func3 getInstance() {
        return instance;
    }

    @Override
    public Object call(
            Object list, Object timeLineItems, Object t3
    ) {
        return TimeLineAgregator._lambda$null$32((List) list, (List) timeLineItems, (List) t3);
    }
}
