/*
 * Click listener that passes the clicked view to the fragment's openAddEmailFragment; it holds no
 * state other than the fragment it was created for.
 */
package com.brivivel.android.app.fragments.settings;

import android.view.View;

final class GeneralSettingsClickListener implements View.OnClickListener {
    private final GeneralSettingsFragment fragment;

    private GeneralSettingsClickListener(GeneralSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(GeneralSettingsFragment fragment) {
        return new GeneralSettingsClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.openAddEmailFragment(v);
    }
}
