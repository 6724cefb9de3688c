/*
 * A zero-argument action that calls the fragment's unregisterPicasso each time it runs; it holds
 * the fragment, so the fragment stays reachable while the action does.
 */
package com.brivivel.android.app.fragments.settings;


final class BadgePanelVoidAction implements rx.functions.Action0 {
    private final BadgePanelFragment fragment;

    private BadgePanelVoidAction(BadgePanelFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action0 create(BadgePanelFragment fragment) {
        return new BadgePanelVoidAction(fragment);
    }

    @Override
    public void call() {
        fragment.unregisterPicasso();
    }
}
