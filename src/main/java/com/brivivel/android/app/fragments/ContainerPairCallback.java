/*
 * Wraps one container view so that each Pair it receives is passed, with that container, to the
 * adapter's static animateControls.
 */
package com.brivivel.android.app.fragments;

import android.util.Pair;
import android.view.ViewGroup;

final class ContainerPairCallback implements rx.functions.Action1 {

    private final ViewGroup container;

    private ContainerPairCallback(ViewGroup container) {
        this.container = container;
    }

    public static rx.functions.Action1 create(
            ViewGroup container) {
        return new ContainerPairCallback(container);
    }

    @Override
    public void call(Object o) {
        // The Pair is raw, so the types of its two elements are not checked here.
        PhotoDetailsFragment.PhotoPagerAdapter.animateControls(container, (Pair) o);
    }
}
