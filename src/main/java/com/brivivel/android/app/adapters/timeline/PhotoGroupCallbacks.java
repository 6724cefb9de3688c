/*
 * Runs the load-and-retry cycle for one photo page in a pager. call() hides the footer and retry
 * views, shows a freshly reset progress wheel, and subscribes to the image load, adding that
 * subscription to the CompositeSubscription owned by the page. On success the wheel hides and the
 * footer shows; unless the photo is hidden, a tap on the image then opens photo details for this
 * position through the pager adapter's holder. On failure the retry holder shows, and a tap on the
 * image runs call() again, so each retry adds one more subscription to the same composite.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.ProgressWheel;

import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

class PhotoGroupCallbacks implements Action0 {
    final PhotoGroupViewHolder.PhotoPagerAdapter adapter;
    final ImageView image;
    final View footer;
    final View retryHolder;
    final ProgressWheel wheel;
    final CompositeSubscription subscriptions;
    final Context context;
    final Uri uri;
    final boolean hidden;
    final int position;

    PhotoGroupCallbacks(PhotoGroupViewHolder.PhotoPagerAdapter adapter, ImageView image, View footer, View retryHolder, ProgressWheel wheel, CompositeSubscription subscriptions, Context context, Uri uri, boolean hidden, int position) {

        this.adapter = adapter;
        this.image = image;
        this.footer = footer;
        this.retryHolder = retryHolder;
        this.wheel = wheel;
        this.subscriptions = subscriptions;
        this.context = context;
        this.uri = uri;
        this.hidden = hidden;
        this.position = position;
    }

    @Override
    public void call() {
        // Taps are blocked while a load is in flight; both outcome handlers set a new click
        // listener, which makes the image clickable again.
        image.setClickable(false);
        footer.setVisibility(View.GONE);
        retryHolder.setVisibility(View.GONE);
        wheel.resetProgress();
        wheel.setVisibility(View.VISIBLE);
        subscriptions.add(Utils.loadTimelineImageObservable(context, uri, image)
                        .subscribe(
                                ImageLoadSuccessAction.create(this, wheel, footer, hidden, image, position),
                                ImageLoadErrorAction.create(this, wheel, retryHolder, image)));
    }

    final void onImageLoaded(ProgressWheel wheel, View footer, boolean hidden, ImageView image, int position, Void ignored) {
        wheel.setVisibility(View.GONE);
        footer.setVisibility(View.VISIBLE);
        // Hidden photos get no listener, so they stay unclickable after loading.
        if(!hidden) {
            image.setOnClickListener(PhotoPositionClickListener.create(this, position));
        }
    }

    final void onPhotoClicked(int position, View view) {
        adapter.getHolder().openPhotoDetails(position);
    }

    final void onImageLoadFailed(ProgressWheel wheel, View retryHolder, ImageView image, Throwable throwable) {
        wheel.setVisibility(View.GONE);
        retryHolder.setVisibility(View.VISIBLE);
        image.setOnClickListener(PhotoRetryClickListener.create(this));
    }

    /**
     * The clicked view is ignored; a retry repeats the whole sequence with the uri and views
     * captured at construction.
     */
    final void onRetryClicked(View view) {
        call();
    }
}
