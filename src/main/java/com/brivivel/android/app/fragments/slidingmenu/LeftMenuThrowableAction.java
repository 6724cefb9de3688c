/*
 * Stateless shared error callback that hands each Throwable to the static
 * LeftMenuFragment._lambda$null$25. Unlike LeftMenuErrorAction, it needs no fragment instance.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class LeftMenuThrowableAction implements rx.functions.Action1 {

    private static final LeftMenuThrowableAction INSTANCE = new LeftMenuThrowableAction();

    private LeftMenuThrowableAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        LeftMenuFragment._lambda$null$25((Throwable) o);
    }
}
