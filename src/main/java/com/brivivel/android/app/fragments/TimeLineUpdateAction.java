/*
 * Consumer for BaseSocialContentAdapter.UpdateRequest values that passes each request to the
 * TimeLineFragment's handleUpdateRequest, linking adapter-side update requests to the fragment.
 * Create binds one fragment per instance.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.adapters.timeline.BaseSocialContentAdapter;

import rx.functions.Action1;

final class TimeLineUpdateAction implements Action1<BaseSocialContentAdapter.UpdateRequest> {

    private final TimeLineFragment fragment;

    private TimeLineUpdateAction(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(BaseSocialContentAdapter.UpdateRequest request) {
        fragment.handleUpdateRequest(request);
    }

    public static Action1<BaseSocialContentAdapter.UpdateRequest> create(TimeLineFragment fragment) {
        return new TimeLineUpdateAction(fragment);
    }

}
