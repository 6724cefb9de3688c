/*
 * Stateless shared callback that passes each emitted Boolean to the static
 * LeftMenuFragment._lambda$null$20. An item that is not a Boolean throws ClassCastException.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class LeftMenuBooleanAction implements rx.functions.Action1 {

    private static final LeftMenuBooleanAction INSTANCE = new LeftMenuBooleanAction();

    private LeftMenuBooleanAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        LeftMenuFragment._lambda$null$20((Boolean) o);
    }
}
