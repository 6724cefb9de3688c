package com.brivivel.android.app.utils.rx;

import rx.Observable;
import rx.Subscriber;

/**
 * OnSubscribe that passes the stored call and each subscriber to RxUtils.fromOkCallOnSubscribe.
 */
final class OkCallAction implements Observable.OnSubscribe {

    private final e.e_2 okCall;

    private OkCallAction(e.e_2 okCall) {
        this.okCall = okCall;
    }

    public static Observable.OnSubscribe create(e.e_2 okCall) {
        return new OkCallAction(okCall);
    }

    @Override
    public void call(Object o) {
        RxUtils.fromOkCallOnSubscribe(okCall, (Subscriber) o);
    }
}
