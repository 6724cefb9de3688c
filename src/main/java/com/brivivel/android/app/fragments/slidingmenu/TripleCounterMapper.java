/*
 * Shared stateless Func1 that casts each item to a raw Triple and returns
 * LeftMenuFragment.countNewMessages of it, with no state kept between calls.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.utils.Triple;

final class TripleCounterMapper implements rx.functions.Func1 {

    private static final TripleCounterMapper instance = new TripleCounterMapper();

    private TripleCounterMapper() {}

    public static rx.functions.Func1 get() {
        return instance;
    }

    @Override
    public Object call(Object stringListListTriple) {
        return LeftMenuFragment.countNewMessages((Triple) stringListListTriple);
    }
}
