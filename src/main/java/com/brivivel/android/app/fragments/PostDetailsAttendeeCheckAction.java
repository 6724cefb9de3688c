/*
 * Binds a fixed Boolean flag to a PostDetailsFragment. For every Attendee emitted, it calls the
 * fragment's toggleLike with that flag first and the attendee second.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Action1;

final class PostDetailsAttendeeCheckAction implements Action1<Attendee> {

    private final PostDetailsFragment fragment;
    /**
     * The flag is boxed and stored as given, so a null flag is passed to toggleLike unchanged.
     */
    private final Boolean flag;

    private PostDetailsAttendeeCheckAction(PostDetailsFragment fragment, Boolean flag) {
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public void call(Attendee attendee) {
        fragment.toggleLike(flag, attendee);
    }

    public static Action1<Attendee> create(PostDetailsFragment fragment, Boolean flag) {
        return new PostDetailsAttendeeCheckAction(fragment, flag);
    }
}
