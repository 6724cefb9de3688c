package com.brivivel.android.app.utils.rx;

import android.content.Context;

import rx.functions.Action0;

/**
 * Unsubscribe hook that cancels the captured image request so no result arrives after
 * unsubscription.
 */
final class ImageRequestCancelAction implements Action0 {
    private final Context context;
    private final com.e.b.ad request;

    private ImageRequestCancelAction(Context context, com.e.b.ad request) {
        this.context = context;
        this.request = request;
    }

    public static Action0 create(final Context context, final com.e.b.ad request) {
        return new ImageRequestCancelAction(context, request);
    }

    @Override
    public void call() {
        RxUtils._lambda$null$2(context, request);
    }
}
