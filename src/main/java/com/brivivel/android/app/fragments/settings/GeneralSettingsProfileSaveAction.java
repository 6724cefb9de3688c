/*
 * Shared stateless callback that casts each emitted item to Profile and passes it to the static
 * GeneralSettingsFragment.onProfileSettingsUpdated, so no fragment instance is needed.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Action1;

final class GeneralSettingsProfileSaveAction implements Action1 {
    private static final GeneralSettingsProfileSaveAction INSTANCE = new GeneralSettingsProfileSaveAction();

    private GeneralSettingsProfileSaveAction() {}

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        GeneralSettingsFragment.onProfileSettingsUpdated((Profile) o);
    }
}
