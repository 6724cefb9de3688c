/*
 * Observable.OnSubscribe that captures a Context, a target ImageView, an image Uri and a
 * placeholder Drawable. Each time an Observable built on it is subscribed to, the subscriber and
 * those four values go to Utils._lambda$loadTimelineImageObservable$1.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import rx.Observable;
import rx.Subscriber;

final class TimelineImageLoader implements Observable.OnSubscribe {

    private final Context context;
    private final ImageView view;
    private final Uri uri;
    private final Drawable placeholder;

    private TimelineImageLoader(Context c, ImageView i, Uri u, Drawable d) {
        context = c;
        view = i;
        uri = u;
        placeholder = d;
    }

    public static Observable.OnSubscribe create(Context c, ImageView i, Uri u, Drawable d) {
        return new TimelineImageLoader(c, i, u, d);
    }

    @Override
    public void call(Object subscriber) {
        Utils._lambda$loadTimelineImageObservable$1(context, view, uri, placeholder, (Subscriber) subscriber);
    }
}
