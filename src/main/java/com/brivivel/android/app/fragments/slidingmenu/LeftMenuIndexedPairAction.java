/*
 * Callback bound to a list position. Each emitted android.util.Pair goes to _lambda$null$17 on the
 * captured LeftMenuFragment, along with the int position fixed at creation.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.util.Pair;

final class LeftMenuIndexedPairAction implements rx.functions.Action1 {

    private final LeftMenuFragment fragment;
    /**
     * Fixed per instance, so each position needs its own action.
     */
    private final int position;

    private LeftMenuIndexedPairAction(LeftMenuFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    public static rx.functions.Action1 create(LeftMenuFragment fragment, int position) {
        return new LeftMenuIndexedPairAction(fragment, position);
    }

    @Override
    public void call(Object o) {
        fragment._lambda$null$17(position, (Pair) o);
    }
}
