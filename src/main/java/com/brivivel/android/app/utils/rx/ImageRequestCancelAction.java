/*
 * An Action0 built from a Context and a Picasso Target; calling it passes both to
 * RxUtils._lambda$null$2.
 */
package com.brivivel.android.app.utils.rx;

import android.content.Context;

import rx.functions.Action0;

final class ImageRequestCancelAction implements Action0 {
    private final Context context;
    /**
     * Held until this action is released, so the Context and the Target stay reachable for as long
     * as the action is.
     */
    private final com.squareup.picasso.Target request;

    private ImageRequestCancelAction(Context context, com.squareup.picasso.Target request) {
        this.context = context;
        this.request = request;
    }

    public static Action0 create(final Context context, final com.squareup.picasso.Target request) {
        return new ImageRequestCancelAction(context, request);
    }

    @Override
    public void call() {
        RxUtils._lambda$null$2(context, request);
    }
}
