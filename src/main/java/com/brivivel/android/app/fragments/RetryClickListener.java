/*
 * Click listener that forwards taps on its view, passing the clicked view, to the nested
 * ImageLoader's onRetryClicked.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

    /**
     * The target is the loader itself, not the pager adapter.
     */
    private final PhotoDetailsFragment.PhotoPagerAdapter.ImageLoader handler;

    private RetryClickListener(PhotoDetailsFragment.PhotoPagerAdapter.ImageLoader handler) {
        this.handler = handler;
    }

    public static View.OnClickListener create(PhotoDetailsFragment.PhotoPagerAdapter.ImageLoader handler) {
        return new RetryClickListener(handler);
    }

    @Override
    public void onClick(View v) {
        handler.onRetryClicked(v);
    }
}
