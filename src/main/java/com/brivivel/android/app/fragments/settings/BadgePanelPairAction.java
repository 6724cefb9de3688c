/*
 * An Action1 that hands each emitted android.util.Pair to the fragment's requestImageFromPair and
 * returns nothing, so it fits as a subscribe or side-effect callback.
 */
package com.brivivel.android.app.fragments.settings;

import android.util.Pair;


final class BadgePanelPairAction implements rx.functions.Action1 {
    private final BadgePanelFragment fragment;

    private BadgePanelPairAction(BadgePanelFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(BadgePanelFragment fragment) {
        return new BadgePanelPairAction(fragment);
    }

    @Override
    public void call(Object value) {
        // The Pair is raw, so this cast does not check the types of its elements.
        fragment.requestImageFromPair((Pair) value);
    }
}
