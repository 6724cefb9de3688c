/*
 * Action that reports each String it receives, together with a page position captured at creation,
 * to the adapter's onInappropriateMarked.
 */
package com.brivivel.android.app.fragments;

final class PositionStringCallback implements rx.functions.Action1 {

    private final PhotoDetailsFragment.PhotoPagerAdapter handler;
    /**
     * The same position is reported on every call, however many values arrive.
     */
    private final int position;

    private PositionStringCallback(PhotoDetailsFragment.PhotoPagerAdapter handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    public static rx.functions.Action1 create(
            PhotoDetailsFragment.PhotoPagerAdapter handler, int position) {
        return new PositionStringCallback(handler, position);
    }

    @Override
    public void call(Object o) {
        handler.onInappropriateMarked(position, (String) o);
    }
}
