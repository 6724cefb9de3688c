package com.brivivel.android.app.fragments;

import rx.Observable;
import rx.Subscriber;

/**
 * The OnSubscribe body runs once for each subscriber, so the fragment's attachScrollSubscriber
 * runs on every subscription.
 */
final class TimeLineSubscriberAction implements Observable.OnSubscribe<Boolean> {

    private final TimeLineFragment fragment;

    private TimeLineSubscriberAction(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        // The fragment is responsible for emitting to the subscriber and terminating it.
        fragment.attachScrollSubscriber(subscriber);
    }

    public static Observable.OnSubscribe<Boolean> create(TimeLineFragment fragment) {
        return new TimeLineSubscriberAction(fragment);
    }
}
