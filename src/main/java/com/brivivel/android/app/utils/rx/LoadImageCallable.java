/*
 * A Func0 that returns a Bitmap for one URL string: each call forwards the stored Context and url
 * to RxUtils._lambda$loadImage$1 and returns its result, so the work repeats on every call.
 */
package com.brivivel.android.app.utils.rx;

import android.content.Context;
import android.graphics.Bitmap;

import rx.functions.Func0;

final class LoadImageCallable implements Func0<Bitmap> {
    private final Context context;
    private final String url;

    private LoadImageCallable(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public static Func0<Bitmap> create(final Context context, final String url) {
        return new LoadImageCallable(context, url);
    }

    @Override
    public Bitmap call() {
        return RxUtils._lambda$loadImage$1(context, url);
    }
}
