/*
 * Action1 capturing a fragment and a boolean flag: each item is cast to Triple and passed, after
 * the flag, to that fragment's onTripleLoaded.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.utils.Triple;

final class TripleConsumer implements rx.functions.Action1 {

    private final LeftMenuFragment fragment;
    /**
     * Fixed at creation, so every call passes the same value.
     */
    private final boolean enabled;

    private TripleConsumer(LeftMenuFragment fragment, boolean enabled) {
        this.fragment = fragment;
        this.enabled = enabled;
    }

    public static rx.functions.Action1 create(LeftMenuFragment fragment, boolean enabled) {
        return new TripleConsumer(fragment, enabled);
    }

    @Override
    public void call(Object triple) {
        fragment.onTripleLoaded(enabled, (Triple) triple);
    }
}
