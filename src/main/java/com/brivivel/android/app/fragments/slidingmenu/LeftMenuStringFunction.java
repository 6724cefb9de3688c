/*
 * Maps each emitted String through _lambda$null$7 on the LeftMenuFragment captured at creation and
 * emits what that method returns. Input that is not a String throws ClassCastException.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class LeftMenuStringFunction implements rx.functions.Func1 {

    private final LeftMenuFragment fragment;

    private LeftMenuStringFunction(LeftMenuFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(LeftMenuFragment fragment) {
        return new LeftMenuStringFunction(fragment);
    }

    @Override
    public Object call(Object o) {
        return fragment._lambda$null$7((String) o);
    }
}
