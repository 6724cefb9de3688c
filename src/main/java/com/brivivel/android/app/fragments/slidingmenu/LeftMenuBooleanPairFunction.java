/*
 * Combines two Boolean emissions into one result by delegating to the static
 * LeftMenuFragment._lambda$null$23, keeping argument order. The single shared instance holds no
 * state.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class LeftMenuBooleanPairFunction implements rx.functions.Func2 {

    private static final LeftMenuBooleanPairFunction INSTANCE = new LeftMenuBooleanPairFunction();

    private LeftMenuBooleanPairFunction() {
    }

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object aBoolean, Object aBoolean2) {
        return LeftMenuFragment._lambda$null$23((Boolean) aBoolean, (Boolean) aBoolean2);
    }
}
