/*
 * Stateless shared mapper that turns each emitted Integer into the result of the static
 * LeftMenuFragment._lambda$null$19. Input that is not an Integer throws ClassCastException.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class LeftMenuIntegerFunction implements rx.functions.Func1 {

    private static final LeftMenuIntegerFunction INSTANCE = new LeftMenuIntegerFunction();

    private LeftMenuIntegerFunction() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return LeftMenuFragment._lambda$null$19((Integer) o);
    }
}
