/*
 * Passes each emitted Profile to the fragment's showProfileUpdated, using the SocialPanelFragment
 * passed to create().
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.Profile;


final class SocialPanelProfileConsumer implements rx.functions.Action1 {
    private final SocialPanelFragment fragment;

    private SocialPanelProfileConsumer(SocialPanelFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(SocialPanelFragment fragment) {
        return new SocialPanelProfileConsumer(fragment);
    }

    @Override
    public void call(Object value) {
        // A value that is not a Profile fails the cast with ClassCastException before
        // showProfileUpdated runs.
        fragment.showProfileUpdated((Profile) value);
    }
}
