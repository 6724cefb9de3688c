/*
 * Action that sends a reply text fixed at creation, paired with each Attendee it receives, to the
 * fragment's replyToPost.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.attendee.Attendee;

final class PostCommentCallback implements rx.functions.Action1 {

    private final PostDetailsFragment fragment;
    private final String text;

    private PostCommentCallback(PostDetailsFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    public static rx.functions.Action1 create(PostDetailsFragment fragment, String text) {
        return new PostCommentCallback(fragment, text);
    }

    @Override
    public void call(Object o) {
        // Strings are immutable, so the text sent is exactly the one passed to create.
        fragment.replyToPost(text, (Attendee) o);
    }
}
