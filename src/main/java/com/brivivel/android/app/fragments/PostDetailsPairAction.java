/*
 * Final consumer for Pair<Attendee, HubSettings> values, the type AttendeeSettingsPairFunc
 * produces, handing every pair to the fragment's bindAttendeeBadge.
 */
package com.brivivel.android.app.fragments;

import android.util.Pair;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.requestademo.HubSettings;

import rx.functions.Action1;

final class PostDetailsPairAction implements Action1<Pair<Attendee, HubSettings>> {

    private final PostDetailsFragment fragment;

    private PostDetailsPairAction(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Pair<Attendee, HubSettings> pair) {
        // The pair is passed whole. Unpacking and null handling happen in bindAttendeeBadge.
        fragment.bindAttendeeBadge(pair);
    }

    /**
     * A new instance is built on every call because each one is tied to a single fragment.
     */
    public static Action1<Pair<Attendee, HubSettings>> create(PostDetailsFragment fragment) {
        return new PostDetailsPairAction(fragment);
    }

}
