/*
 * RxJava error callback that casts the emitted value to Throwable and passes it, with the captured
 * context, to the holder's static onLikeError. It needs no holder instance.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;

import rx.functions.Action1;

final class ErrorLogger implements Action1 {
    private final Context context;

    private ErrorLogger(
            Context context
    ) {
        this.context = context;
    }

    public static Action1 create(
            Context context) {
        return new ErrorLogger(context);
    }

    @Override
    public void call(Object object) {
        ContentViewHolder.onLikeError(context, (Throwable)object);
    }
}
