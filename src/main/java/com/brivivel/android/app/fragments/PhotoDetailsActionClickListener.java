/*
 * View click listener that forwards the clicked View to onControlsTapped on the PhotoPagerAdapter
 * captured at creation, letting the adapter handle the click itself.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

final class PhotoDetailsActionClickListener implements View.OnClickListener {
    private final PhotoDetailsFragment.PhotoPagerAdapter handler;

    private PhotoDetailsActionClickListener(PhotoDetailsFragment.PhotoPagerAdapter handler) {
        this.handler = handler;
    }

    public static View.OnClickListener create(PhotoDetailsFragment.PhotoPagerAdapter handler) {
        return new PhotoDetailsActionClickListener(handler);
    }

    @Override
    public void onClick(View p1) {
        handler.onControlsTapped(p1);
    }
}
