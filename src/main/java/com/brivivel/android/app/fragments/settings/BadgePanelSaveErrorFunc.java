/*
 * A Func1 that binds a fragment and a Pair at creation, then on each Throwable calls saveOnError
 * with that same Pair and the error, and returns its result to the chain.
 */
package com.brivivel.android.app.fragments.settings;

import android.util.Pair;


final class BadgePanelSaveErrorFunc implements rx.functions.Func1 {
    private final BadgePanelFragment fragment;
    /**
     * Fixed at creation; every call reuses it rather than receiving it from the stream.
     */
    private final Pair pair;

    private BadgePanelSaveErrorFunc(BadgePanelFragment fragment, Pair pair) {
        this.fragment = fragment;
        this.pair = pair;
    }

    public static rx.functions.Func1 create(BadgePanelFragment fragment, Pair pair) {
        return new BadgePanelSaveErrorFunc(fragment, pair);
    }

    @Override
    public Object call(Object value) {
        return fragment.saveOnError(pair, (Throwable) value);
    }
}
