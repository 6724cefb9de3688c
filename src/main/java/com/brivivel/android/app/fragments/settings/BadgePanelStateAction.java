/*
 * A zero-argument action that calls the fragment's saveFirstName with the Bundle given to
 * create(), whenever an Rx operator fires it.
 */
package com.brivivel.android.app.fragments.settings;

import android.os.Bundle;


final class BadgePanelStateAction implements rx.functions.Action0 {
    private final BadgePanelFragment fragment;
    /**
     * The reference captured at creation; it is not re-read from the fragment when call() runs.
     */
    private final Bundle state;

    private BadgePanelStateAction(BadgePanelFragment fragment, Bundle state) {
        this.fragment = fragment;
        this.state = state;
    }

    public static rx.functions.Action0 create(BadgePanelFragment fragment, Bundle state) {
        return new BadgePanelStateAction(fragment, state);
    }

    @Override
    public void call() {
        fragment.saveFirstName(state);
    }
}
