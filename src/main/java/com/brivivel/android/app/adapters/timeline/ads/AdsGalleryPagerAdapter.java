/*
 * Shows a list of ad images as pager pages, reusing up to ten page layouts through a pool.
 * instantiateItem takes a pooled layout or inflates a new one, resets it, subscribes to the
 * image's load progress and starts an AdsGalleryImageLoader, then tags the layout with its
 * subscriptions. destroyItem cancels those subscriptions and returns the layout to the pool. A
 * page becomes clickable, reporting its position to the AdsClickListener, only after its image has
 * loaded.
 */
package com.brivivel.android.app.adapters.timeline.ads;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.util.Pools;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.model.config.Image;
import com.brivivel.android.app.widget.ProgressWheel;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class AdsGalleryPagerAdapter extends PagerAdapter {

    private List<Image> images;
    /**
     * Holds detached page layouts for reuse; destroyItem releases into it and instantiateItem
     * acquires from it, and a layout released while ten are already held is not stored.
     */
    private Pools.Pool<RelativeLayout> pool = new Pools.SynchronizedPool<>(10);
    /**
     * Read at click time rather than when a page is built, so a listener set later still receives
     * clicks from pages already shown; while null, clicks are ignored.
     */
    AdsClickListener adsClickListener = null;

    public void setAdsClickListener(AdsClickListener adsClickListener) {
        this.adsClickListener = adsClickListener;
    }

    /**
     * Returns the object's index in images as its page position. With no list the starting -2 is
     * returned, the same value as POSITION_NONE; a missing object (-1) is mapped to POSITION_NONE
     * explicitly, since -1 would otherwise mean POSITION_UNCHANGED.
     */
    @Override
    public int getItemPosition(Object object) {
        int index = -2;

        if (this.images != null) {
            index = this.images.indexOf(object);
        }
        if (index == -1) {
            return POSITION_NONE;
        } else {
            return index;
        }
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        RelativeLayout view = pool.acquire();

        if (view == null) {
            // Inflated without a parent, so the layout's root layout parameters from XML are not
            // applied; the container is attached below by addView.
            view = (RelativeLayout) LayoutInflater.from(container.getContext())
                    .inflate(R.layout.timeline_photo_item, null);
        }

        final ProgressWheel progressWheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);
        final View retryHolder = view.findViewById(R.id.retry_holder);
        final RoundedImageView imageView = (RoundedImageView) view.findViewById(R.id.image_view);
        final View hiddenLayout = view.findViewById(R.id.hidden_layout);
        // A pooled layout keeps the visibility and click listener of the page it last showed, so
        // these are reset; clearing the listener keeps the page unclickable until its own image
        // loads.
        view.findViewById(R.id.timeline_photo_footer).setVisibility(View.GONE);
        view.findViewById(R.id.text).setVisibility(View.GONE);
        hiddenLayout.setVisibility(View.GONE);
        view.setOnClickListener(null);

        final Image image = images.get(position);
        final Uri uri = Uri.parse(image.getURL());

        // Gathers this page's subscriptions so destroyItem can cancel them in one call through the
        // view's tag.
        final CompositeSubscription subscription = new CompositeSubscription();

        final Observable<Integer> progressObservable =
                BaseBrivivelApplication.getApp(container.getContext())
                        .getImageLoadingProgress(uri)
                        .observeOn(AndroidSchedulers.mainThread());

        subscription.add(progressObservable.subscribe(progressWheel::setProgress));

        final RelativeLayout v = view;
        final AdsGalleryImageLoader loader = new AdsGalleryImageLoader(
                view, retryHolder, progressWheel, subscription,
                container, uri, imageView, position) {
            @Override
            public void onImageLoaded(View view, Bitmap bitmap) {
                super.onImageLoaded(view, bitmap);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (adsClickListener != null) {
                            adsClickListener.onAdClicked(position);
                        }
                    }
                });
            }
        };
        loader.load();

        // destroyItem casts this tag back to a Subscription, so it must be set on every page
        // returned.
        view.setTag(subscription);

        // order is reversed!
        container.addView(view, 0);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        final RelativeLayout view = (RelativeLayout) object;
        final Subscription subscription = (Subscription) view.getTag();

        // Unsubscribing before the view goes back to the pool stops the progress updates above
        // from reaching a layout that may next show another position.
        subscription.unsubscribe();
        container.removeView(view);

        pool.release(view);
    }

    @Override
    public int getCount() {
        return (null == images) ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
        // instantiateItem returns the layout itself as the key object, so a page matches only its
        // own view.
        return v.equals(obj);
    }

    public void setImages(List<Image> imagesList) {
        this.images = imagesList;
        // Calls getItemPosition for each live page to decide which pages to rebuild.
        notifyDataSetChanged();
    }

    /**
     * Receives the zero-based position of a tapped page whose image has loaded.
     */
    public static interface AdsClickListener {
        public void onAdClicked(int index);
    }
}
