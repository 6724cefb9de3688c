/*
 * Stateless shared mapper that turns each emitted Integer into whatever the static
 * LeftMenuFragment._lambda$null$21 returns. Any other input type throws ClassCastException.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class LeftMenuCountFunction implements rx.functions.Func1 {

    private static final LeftMenuCountFunction INSTANCE = new LeftMenuCountFunction();

    private LeftMenuCountFunction() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return LeftMenuFragment._lambda$null$21((Integer) o);
    }
}
