/*
 * Binds a Context and an ImageView into an RxJava Action0 that runs Utils._lambda$null$0 with both
 * each time it is invoked.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.widget.ImageView;

import rx.functions.Action0;

final class ContextImageViewAction implements Action0 {
    /**
     * Both references stay held for as long as this action is reachable, so a long-lived
     * subscriber keeps the Context reachable too.
     */
    private final Context context;
    private final ImageView view;

    private ContextImageViewAction(Context context, ImageView view) {
        this.context = context;
        this.view = view;
    }

    public static Action0 of(Context context, ImageView view) {
        return new ContextImageViewAction(context, view);
    }

    @Override
    public void call() {
        Utils._lambda$null$0(context, view);
    }
}
