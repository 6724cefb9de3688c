/*
 * Binds a fragment and a Pair, then maps each emitted String through saveWithIcon together with
 * that Pair, so the Pair travels with the String without being part of the stream.
 */
package com.brivivel.android.app.fragments.settings;

import android.util.Pair;


final class BadgePanelSaveFunc implements rx.functions.Func1 {
    private final BadgePanelFragment fragment;
    private final Pair pair;

    private BadgePanelSaveFunc(BadgePanelFragment fragment, Pair pair) {
        this.fragment = fragment;
        this.pair = pair;
    }

    public static rx.functions.Func1 create(BadgePanelFragment fragment, Pair pair) {
        return new BadgePanelSaveFunc(fragment, pair);
    }

    @Override
    public Object call(Object value) {
        // For example, create(f, p) followed by call("x") runs f.saveWithIcon(p, "x").
        return fragment.saveWithIcon(pair, (String) value);
    }
}
