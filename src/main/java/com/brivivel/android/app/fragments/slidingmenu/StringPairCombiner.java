package com.brivivel.android.app.fragments.slidingmenu;

/**
 * Shared two-argument combiner; both inputs must be Strings and are joined by combineStrings.
 */
final class StringPairCombiner implements rx.c.f_2 {

    private static final StringPairCombiner instance = new StringPairCombiner();

    private StringPairCombiner() {}

    public static rx.c.f_2 get() {
        return instance;
    }

    @Override
    public Object a(Object f, Object s) {
        return LeftMenuFragment.combineStrings((String) f, (String) s);
    }
}
