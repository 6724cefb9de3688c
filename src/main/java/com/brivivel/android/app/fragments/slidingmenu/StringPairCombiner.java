/*
 * Shared stateless Func2 that casts both arguments to String and returns
 * LeftMenuFragment.combineStrings of them, keeping the first-then-second order.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class StringPairCombiner implements rx.functions.Func2 {

    private static final StringPairCombiner instance = new StringPairCombiner();

    private StringPairCombiner() {}

    public static rx.functions.Func2 get() {
        return instance;
    }

    @Override
    public Object call(Object f, Object s) {
        return LeftMenuFragment.combineStrings((String) f, (String) s);
    }
}
