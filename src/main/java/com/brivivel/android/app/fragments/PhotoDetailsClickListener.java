package com.brivivel.android.app.fragments;

import android.view.View;

/**
 * Click handler that passes the captured name along with the clicked view to openProfile.
 */
final class PhotoDetailsClickListener implements View.OnClickListener {
    private final PhotoDetailsFragment fragment;
    private final String name;

    private PhotoDetailsClickListener(PhotoDetailsFragment fragment, String name) {
        this.fragment = fragment;
        this.name = name;
    }

    public static View.OnClickListener create(PhotoDetailsFragment fragment, String name) {
        return new PhotoDetailsClickListener(fragment, name);
    }

    @Override
    public void onClick(View p1) {
        fragment.openProfile(name, p1);
    }
}
