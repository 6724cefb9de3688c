/*
 * Defers an okhttp3.Call until subscription: each call passes the stored Call and the subscriber
 * to RxUtils.fromOkCallOnSubscribe.
 */
package com.brivivel.android.app.utils.rx;

import rx.Observable;
import rx.Subscriber;

final class OkCallAction implements Observable.OnSubscribe {

    /**
     * The same Call instance reaches every subscription.
     */
    private final okhttp3.Call okCall;

    private OkCallAction(okhttp3.Call okCall) {
        this.okCall = okCall;
    }

    public static Observable.OnSubscribe create(okhttp3.Call okCall) {
        return new OkCallAction(okCall);
    }

    @Override
    public void call(Object o) {
        RxUtils.fromOkCallOnSubscribe(okCall, (Subscriber) o);
    }
}
