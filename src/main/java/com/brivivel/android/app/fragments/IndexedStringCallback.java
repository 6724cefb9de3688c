/*
 * Action that pairs each String it receives with a page position fixed at creation, then calls the
 * adapter's refreshAfterUnhide with both.
 */
package com.brivivel.android.app.fragments;

final class IndexedStringCallback implements rx.functions.Action1 {

    private final PhotoDetailsFragment.PhotoPagerAdapter handler;
    private final int position;

    private IndexedStringCallback(PhotoDetailsFragment.PhotoPagerAdapter handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    public static rx.functions.Action1 create(
            PhotoDetailsFragment.PhotoPagerAdapter handler, int position) {
        return new IndexedStringCallback(handler, position);
    }

    @Override
    public void call(Object o) {
        // The position goes first, then the cast value; a value that is not a String fails with
        // ClassCastException.
        handler.refreshAfterUnhide(position, (String) o);
    }
}
