/*
 * The parameter named title is passed as given to setMyAttendeeId, with no trimming or null check
 * here. Create builds one instance per fragment.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action1;

/**
 * Forwards each emitted attendee id to the fragment's setMyAttendeeId.
 */
final class PostDetailsTitleAction implements Action1<String>{

    private final PostDetailsFragment fragment;

    private PostDetailsTitleAction(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(String title) {
        fragment.setMyAttendeeId(title);
    }

    public static Action1<String> create(PostDetailsFragment fragment) {
        return new PostDetailsTitleAction(fragment);
    }

}
