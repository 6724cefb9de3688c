/*
 * Forwards each Throwable received by this Action1 to the fragment's onImageUploadError, the
 * fragment instance that was passed to create().
 */
package com.brivivel.android.app.fragments.settings;


final class BadgePanelUploadErrorAction implements rx.functions.Action1 {
    private final BadgePanelFragment fragment;

    private BadgePanelUploadErrorAction(BadgePanelFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(BadgePanelFragment fragment) {
        return new BadgePanelUploadErrorAction(fragment);
    }

    @Override
    public void call(Object value) {
        // A value that is not a Throwable fails the cast with ClassCastException.
        fragment.onImageUploadError((Throwable) value);
    }
}
