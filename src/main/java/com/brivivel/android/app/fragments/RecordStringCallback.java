/*
 * Action that pairs each String it receives with a page position fixed at creation and hands both
 * to the adapter's onHidden.
 */
package com.brivivel.android.app.fragments;

final class RecordStringCallback implements rx.functions.Action1 {

    private final PhotoDetailsFragment.PhotoPagerAdapter handler;
    private final int position;

    private RecordStringCallback(PhotoDetailsFragment.PhotoPagerAdapter handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    public static rx.functions.Action1 create(
            PhotoDetailsFragment.PhotoPagerAdapter handler, int position) {
        return new RecordStringCallback(handler, position);
    }

    @Override
    public void call(Object o) {
        // A second value reports the same position again, because nothing here filters out
        // repeats.
        handler.onHidden(position, (String) o);
    }
}
