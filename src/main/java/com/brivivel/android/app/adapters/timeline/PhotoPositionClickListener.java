/*
 * Click listener that remembers one photo index and, on each click, calls the host's
 * onPhotoClicked with that index and the clicked view, so the host learns which photo was tapped.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;

final class PhotoPositionClickListener implements View.OnClickListener {
    private final PhotoGroupCallbacks host;
    private final int index;

    private PhotoPositionClickListener(PhotoGroupCallbacks host, int index) {
        this.host = host;
        this.index = index;
    }

    public static View.OnClickListener create(PhotoGroupCallbacks host, int index) {
        return new PhotoPositionClickListener(host, index);
    }

    @Override
    public void onClick(View view) {
        host.onPhotoClicked(index, view);
    }
}
