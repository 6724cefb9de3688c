/*
 * Click listener that calls the fragment's editEmailPasswdClick with the Profile captured at
 * creation and the clicked view.
 */
package com.brivivel.android.app.fragments.settings;

import android.view.View;

import com.brivivel.android.app.model.profile.Profile;

final class GeneralSettingsProfileClickListener implements View.OnClickListener {
    private final GeneralSettingsFragment fragment;
    private final Profile profile;

    private GeneralSettingsProfileClickListener(GeneralSettingsFragment fragment, Profile profile) {
        this.fragment = fragment;
        // The Profile is fixed here, so every click reports this same instance even if the
        // fragment has since loaded newer data; create a new listener to point at it.
        this.profile = profile;
    }

    public static View.OnClickListener create(GeneralSettingsFragment fragment, Profile profile) {
        return new GeneralSettingsProfileClickListener(fragment, profile);
    }

    @Override
    public void onClick(View v) {
        fragment.editEmailPasswdClick(profile, v);
    }
}
