package com.brivivel.android.app.adapters.timeline;

import android.view.View;

/**
 * Forwards each click to the host's onRetryClicked with the clicked view and no position.
 */
final class PhotoRetryClickListener implements View.OnClickListener {
    /**
     * Only the host is kept, so every click goes to that host whichever row the view is in.
     */
    private final PhotoGroupCallbacks host;

    private PhotoRetryClickListener(PhotoGroupCallbacks host) {
        this.host = host;
    }

    public static View.OnClickListener create(PhotoGroupCallbacks host) {
        return new PhotoRetryClickListener(host);
    }

    @Override
    public void onClick(View view) {
        host.onRetryClicked(view);
    }
}
