/*
 * Fixes a TimelineDetails when the listener is created. On click, it passes those details and the
 * clicked View to the fragment's openOwnerProfile. The field keeps the object given to create, so
 * a later replacement held by the fragment is not seen here.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import com.brivivel.android.app.model.timeline.TimelineDetails;

final class PostDetailsDetailsClickListener implements View.OnClickListener {

    private final PostDetailsFragment fragment;
    private final TimelineDetails details;

    private PostDetailsDetailsClickListener(PostDetailsFragment fragment, TimelineDetails details) {
        this.fragment = fragment;
        this.details = details;
    }

    @Override
    public void onClick(View view) {
        fragment.openOwnerProfile(details, view);
    }

    public static View.OnClickListener create(PostDetailsFragment fragment, TimelineDetails details) {
        return new PostDetailsDetailsClickListener(fragment, details);
    }
}
