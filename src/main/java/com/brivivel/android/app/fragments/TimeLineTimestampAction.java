/*
 * Relays every emitted Long timestamp to the fragment's onPollTick. The value stays boxed, so a
 * null reaches that method unchanged.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action1;

final class TimeLineTimestampAction implements Action1<Long> {

    private final TimeLineFragment fragment;

    private TimeLineTimestampAction(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Long timestamp) {
        fragment.onPollTick(timestamp);
    }

    public static Action1<Long> create(TimeLineFragment fragment) {
        return new TimeLineTimestampAction(fragment);
    }

}
