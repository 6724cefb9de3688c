/*
 * Stateless shared callback that hands each emitted Boolean to the static
 * LeftMenuFragment._lambda$null$22. An item that is not a Boolean throws ClassCastException.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class LeftMenuFlagAction implements rx.functions.Action1 {

    private static final LeftMenuFlagAction INSTANCE = new LeftMenuFlagAction();

    private LeftMenuFlagAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        LeftMenuFragment._lambda$null$22((Boolean) o);
    }
}
