/*
 * No-argument action bound to one TimeLineFragment that calls its openMessageComposer when
 * invoked, so a stream event can trigger that method.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action0;

final class TimeLineMessageAction implements Action0 {

    private final TimeLineFragment fragment;

    private TimeLineMessageAction(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call() {
        fragment.openMessageComposer();
    }

    public static Action0 create(TimeLineFragment fragment) {
        return new TimeLineMessageAction(fragment);
    }

}
