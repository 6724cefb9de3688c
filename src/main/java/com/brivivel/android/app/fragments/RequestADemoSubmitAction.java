/*
 * Reports the outcome of a demo request to the RequestADemoFragment by calling its
 * onRequestFinished with every emitted Boolean. Create builds one instance per fragment.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action1;

final class RequestADemoSubmitAction implements Action1<Boolean> {

    private final RequestADemoFragment fragment;

    private RequestADemoSubmitAction(RequestADemoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Boolean success) {
        // The value stays boxed, so null reaches onRequestFinished unchanged.
        fragment.onRequestFinished(success);
    }

    public static Action1<Boolean> create(RequestADemoFragment fragment) {
        return new RequestADemoSubmitAction(fragment);
    }
}
