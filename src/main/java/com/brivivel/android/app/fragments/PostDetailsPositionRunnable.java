/*
 * Captures a fragment and a comment position so the focusComment call can be deferred. The
 * position is fixed at creation and is not rechecked against the list when run executes.
 */
package com.brivivel.android.app.fragments;

final class PostDetailsPositionRunnable implements Runnable {

    private final PostDetailsFragment fragment;
    private final int position;

    private PostDetailsPositionRunnable(PostDetailsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        fragment.focusComment(position);
    }

    public static Runnable create(PostDetailsFragment fragment, int position) {
        return new PostDetailsPositionRunnable(fragment, position);
    }
}
