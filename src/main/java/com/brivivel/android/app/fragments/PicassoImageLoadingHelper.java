package com.brivivel.android.app.fragments;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads one image as a bitmap with Picasso and reports the start, the bitmap or the failure to the
 * overridable callbacks. load() may be called again to retry.
 */
public class PicassoImageLoadingHelper implements Target {

    /**
     * Picasso keeps its targets only weakly, so a helper nobody else holds stays here until its
     * load ends.
     */
    private static final Set<PicassoImageLoadingHelper> PENDING = new HashSet<>();

    private final Uri uri;

    public PicassoImageLoadingHelper(Uri uri) {
        this.uri = uri;
    }

    /**
     * Must run on the main thread, because Picasso's into() requires it. That also keeps PENDING,
     * an unsynchronized set, on one thread.
     */
    public void load() {
        // Added before the request starts. On a memory-cache hit Picasso calls onBitmapLoaded
        // inside into(), and adding afterwards would leave the helper in the set forever.
        PENDING.add(this);
        onStartRequest();
        // The application sets Picasso's singleton when it starts, so no context is needed here.
        Picasso.with(null).load(uri).into(this);
    }

    public void onStartRequest() {
    }

    public void onSuccess(Bitmap bitmap) {
    }

    public void onFailure(Exception e) {
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Removed before the callback, so an onSuccess or onFailure that calls load() again stays
        // registered.
        PENDING.remove(this);
        onSuccess(bitmap);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        PENDING.remove(this);
        onFailure(new IOException("Failed to load " + uri));
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
