/*
 * Rx callback that casts each emitted item to Profile and passes it to the fragment's bindProfile;
 * a non-Profile item throws ClassCastException before the fragment sees it.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Action1;

final class GeneralSettingsProfileAction implements Action1 {
    private final GeneralSettingsFragment fragment;

    private GeneralSettingsProfileAction(GeneralSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(GeneralSettingsFragment fragment) {
        return new GeneralSettingsProfileAction(fragment);
    }

    @Override
    public void call(Object p) {
        fragment.bindProfile((Profile) p);
    }
}
