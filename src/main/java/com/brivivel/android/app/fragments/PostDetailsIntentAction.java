package com.brivivel.android.app.fragments;

import android.content.Intent;

import rx.functions.Action1;

/**
 * Hands each emitted Intent to the fragment to start.
 */
final class PostDetailsIntentAction implements Action1<Intent> {

    private final PostDetailsFragment fragment;

    private PostDetailsIntentAction(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Intent intent) {
        // This runs on whatever thread delivers the Intent. The fragment's onLikeReplyUpdate decides
        // what happens from there.
        fragment.onLikeReplyUpdate(intent);
    }

    public static Action1<Intent> create(PostDetailsFragment fragment) {
        return new PostDetailsIntentAction(fragment);
    }

}
