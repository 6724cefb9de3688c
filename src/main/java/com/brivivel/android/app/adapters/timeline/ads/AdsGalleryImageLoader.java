package com.brivivel.android.app.adapters.timeline.ads;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brivivel.android.app.widget.ProgressWheel;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

/**
 * Loads the picture of one ad gallery page: the progress wheel shows while it loads, the retry
 * view when it fails (a tap on it loads again). The load is cancelled with the page's
 * subscription, which also keeps the loader alive as long as the page.
 */
public class AdsGalleryImageLoader {

    /**
     * The page's root view, passed on to onImageLoaded for subclasses.
     */
    private final RelativeLayout view;
    private final View retryHolder;
    private final ProgressWheel progressWheel;
    private final ViewGroup container;
    private final Uri uri;
    private final ImageView imageView;
    private final int position;

    /**
     * The same Target instance goes to into() and to cancelRequest(). A new object would not match
     * the running request, and that request would not be cancelled.
     */
    private final Target target = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            onImageLoaded(view, bitmap);
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            onImageFailed();
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };

    /**
     * position is only used in the failure log.
     */
    public AdsGalleryImageLoader(RelativeLayout view, View retryHolder, ProgressWheel progressWheel,
                                 CompositeSubscription subscription, ViewGroup container, Uri uri,
                                 ImageView imageView, int position) {
        this.view = view;
        this.retryHolder = retryHolder;
        this.progressWheel = progressWheel;
        this.container = container;
        this.uri = uri;
        this.imageView = imageView;
        this.position = position;
        // Picasso keeps its targets weakly; the page's subscription keeps this one.
        subscription.add(Subscriptions.create(() -> Picasso.with(container.getContext()).cancelRequest(target)));
    }

    public void load() {
        // The retry state is cleared before every load, retries included. While a load runs, taps
        // on the retry view start nothing.
        retryHolder.setVisibility(View.GONE);
        retryHolder.setOnClickListener(null);
        // The wheel is reset so a retry starts from zero, not from where the last load stopped.
        progressWheel.resetProgress();
        progressWheel.setVisibility(View.VISIBLE);
        // Picasso calls the target back on the main thread, so the callbacks touch views directly.
        Picasso.with(container.getContext()).load(uri).into(target);
    }

    /**
     * Shows the picture. Subclasses that override it call it first.
     */
    public void onImageLoaded(View view, Bitmap bitmap) {
        progressWheel.setVisibility(View.GONE);
        imageView.setImageBitmap(bitmap);
    }

    private void onImageFailed() {
        Timber.e("ad gallery image %d failed to load: %s", position, uri);
        progressWheel.setVisibility(View.GONE);
        retryHolder.setVisibility(View.VISIBLE);
        // Each tap starts one new load; load() removes this listener again.
        retryHolder.setOnClickListener(v -> load());
    }
}
