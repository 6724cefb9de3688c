/*
 * Holds a BadgePanelFragment and maps each emitted Profile through its avatarClicks method,
 * returning whatever that method produces to the Rx chain.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.Profile;


final class BadgePanelProfileFunc implements rx.functions.Func1 {
    private final BadgePanelFragment fragment;

    private BadgePanelProfileFunc(BadgePanelFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(BadgePanelFragment fragment) {
        return new BadgePanelProfileFunc(fragment);
    }

    @Override
    public Object call(Object value) {
        // A value that is not a Profile fails the cast with ClassCastException before avatarClicks
        // runs.
        return fragment.avatarClicks((Profile) value);
    }
}
