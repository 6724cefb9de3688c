/*
 * Bridges an RxJava action to the static ImageLoader.showBitmap, so each value it receives is
 * shown using the image view and progress wheel fixed when the callback was built.
 */
package com.brivivel.android.app.fragments;

import android.graphics.Bitmap;

import com.brivivel.android.app.widget.ProgressWheel;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

final class BitmapLoadCallback implements rx.functions.Action1 {

    private final SubsamplingScaleImageView image;
    private final ProgressWheel progressWheel;

    private BitmapLoadCallback(SubsamplingScaleImageView image, ProgressWheel progressWheel) {
        this.image = image;
        this.progressWheel = progressWheel;
    }

    public static rx.functions.Action1 create(
            SubsamplingScaleImageView image,
            ProgressWheel progressWheel) {
        return new BitmapLoadCallback(image, progressWheel);
    }

    @Override
    public void call(Object o) {
        // The cast throws ClassCastException for a value that is not a Bitmap, before showBitmap
        // is reached; null passes the cast unchanged.
        PhotoDetailsFragment.PhotoPagerAdapter.ImageLoader.showBitmap(image, progressWheel, (Bitmap) o);
    }
}
