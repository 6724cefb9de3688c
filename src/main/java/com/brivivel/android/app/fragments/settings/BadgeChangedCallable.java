/*
 * Defers the check of whether the Pair captured at creation has changed attributes:
 * BadgePanelFragment.isAttrsChanged runs only when call() runs.
 */
package com.brivivel.android.app.fragments.settings;

import android.util.Pair;


final class BadgeChangedCallable implements rx.functions.Func0 {
    private final Pair pair;

    private BadgeChangedCallable(Pair pair) {
        this.pair = pair;
    }

    public static rx.functions.Func0 create(Pair pair) {
        return new BadgeChangedCallable(pair);
    }

    @Override
    public Object call() {
        // The same Pair is checked again on every call.
        return BadgePanelFragment.isAttrsChanged(pair);
    }
}
