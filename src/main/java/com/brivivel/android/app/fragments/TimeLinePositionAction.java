/*
 * Sends every emitted Integer position to the TimeLineFragment's onIndexChanged. It captures one
 * fragment, so create returns a new instance on every call.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action1;

final class TimeLinePositionAction implements Action1<Integer> {

    private final TimeLineFragment fragment;

    private TimeLinePositionAction(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Integer position) {
        // The position is boxed. Unboxing, if any, happens in onIndexChanged.
        fragment.onIndexChanged(position);
    }

    public static Action1<Integer> create(TimeLineFragment fragment) {
        return new TimeLinePositionAction(fragment);
    }

}
