package com.brivivel.android.app.adapters.timeline;

import android.view.View;

/**
 * Click listener of a photo that failed to load: a tap loads it again.
 */
final class PhotoRetryClickListener implements View.OnClickListener {
    private final PhotoGroupCallbacks callbacks;

    private PhotoRetryClickListener(PhotoGroupCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public static View.OnClickListener create(PhotoGroupCallbacks callbacks) {
        return new PhotoRetryClickListener(callbacks);
    }

    @Override
    public void onClick(View view) {
        callbacks.onRetryClicked(view);
    }
}
