/*
 * Passes a fixed int, with each view and its index from ButterKnife's apply loop, to
 * Utils._lambda$visibilityAction$8.
 */
package com.brivivel.android.app.utils;

import android.view.View;

import butterknife.ButterKnife;

final class VisibilityAction implements ButterKnife.Action {
    /**
     * The int is stored without any range check, so whatever value the caller passes reaches the
     * Utils method.
     */
    private final int visibility;

    private VisibilityAction(int visibility) {
        this.visibility = visibility;
    }

    public static ButterKnife.Action of(int visibility) {
        return new VisibilityAction(visibility);
    }

    @Override
    public void apply(View view, int index) {
        Utils._lambda$visibilityAction$8(visibility, view, index);
    }
}
