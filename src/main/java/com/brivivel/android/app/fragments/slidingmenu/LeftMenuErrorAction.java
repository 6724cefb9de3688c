/*
 * Error callback that hands each Throwable to _lambda$null$18 on the LeftMenuFragment captured at
 * creation, so that specific fragment receives the stream's failure.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class LeftMenuErrorAction implements rx.functions.Action1 {

    private final LeftMenuFragment fragment;

    private LeftMenuErrorAction(LeftMenuFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(LeftMenuFragment fragment) {
        return new LeftMenuErrorAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment._lambda$null$18((Throwable) o);
    }
}
