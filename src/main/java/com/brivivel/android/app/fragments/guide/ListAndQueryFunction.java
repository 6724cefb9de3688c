/*
 * Stateless Func2 that combines a List and a query String through the static
 * TwitterQueryFragment.filterTweets. The combined stream emits the result of that call.
 */
package com.brivivel.android.app.fragments.guide;

import java.util.List;

final class ListAndQueryFunction implements rx.functions.Func2 {
    private static final ListAndQueryFunction INSTANCE = new ListAndQueryFunction();

    private ListAndQueryFunction() {}

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o, Object o1) {
        return TwitterQueryFragment.filterTweets((List) o, (String) o1);
    }
}
