/*
 * Hands each emitted android.util.Pair to the fragment's updateSocialState, returning nothing to
 * the Rx chain.
 */
package com.brivivel.android.app.fragments.settings;

import android.util.Pair;


final class SocialPanelPairAction implements rx.functions.Action1 {
    private final SocialPanelFragment fragment;

    private SocialPanelPairAction(SocialPanelFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(SocialPanelFragment fragment) {
        return new SocialPanelPairAction(fragment);
    }

    @Override
    public void call(Object value) {
        // The Pair is raw, so this cast does not check the types of its elements.
        fragment.updateSocialState((Pair) value);
    }
}
