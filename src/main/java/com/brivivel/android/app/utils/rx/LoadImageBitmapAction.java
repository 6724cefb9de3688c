/*
 * Loads Bitmaps for one Uri: on each subscribe it forwards the stored Context, the Uri and the
 * subscriber to RxUtils._lambda$loadImageBitmapObservable$3.
 */
package com.brivivel.android.app.utils.rx;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import rx.Observable;
import rx.Subscriber;

final class LoadImageBitmapAction implements Observable.OnSubscribe<Bitmap> {
    private final Context context;
    private final Uri uri;

    private LoadImageBitmapAction(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public static Observable.OnSubscribe<Bitmap> create(final Context context, final Uri uri) {
        return new LoadImageBitmapAction(context, uri);
    }

    @Override
    public void call(Subscriber<? super Bitmap> subscriber) {
        // Nothing runs before subscribe, and a second subscriber starts a second call for the same
        // Uri.
        RxUtils._lambda$loadImageBitmapObservable$3(context, uri, subscriber);
    }
}
