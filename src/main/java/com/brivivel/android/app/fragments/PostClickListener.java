/*
 * Click listener that forwards each click on its view to the post fragment's onCommentClick,
 * holding a reference to that fragment for as long as the listener is kept.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

final class PostClickListener implements View.OnClickListener {

    private final PostDetailsFragment fragment;

    private PostClickListener(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PostDetailsFragment fragment) {
        return new PostClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.onCommentClick(v);
    }
}
