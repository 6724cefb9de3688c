/*
 * Deferred RxJava producer that keeps one TimeLinePhoto and, on each call, returns the result of
 * PhotoPagerAdapter.lambda$getHiddenStatus$21 for it, so the work runs at call time.
 */
package com.brivivel.android.app.adapters.timeline;

import com.brivivel.android.app.model.timeline.TimeLinePhoto;

import rx.functions.Func0;

final class PhotoThumbnailLoader implements Func0 {
    private final TimeLinePhoto photo;

    private PhotoThumbnailLoader(TimeLinePhoto photo) {
        this.photo = photo;
    }

    public static Func0 create(TimeLinePhoto photo) {
        return new PhotoThumbnailLoader(photo);
    }

    @Override
    public Object call() {
        return PhotoGroupViewHolder.PhotoPagerAdapter.lambda$getHiddenStatus$21(photo);
    }
}
