/*
 * RxJava callback for a failed image load. It keeps the host, progress wheel, view and image view
 * of one photo, and passes them with the emitted Throwable to the host's onImageLoadFailed.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;
import android.widget.ImageView;

import com.brivivel.android.app.widget.ProgressWheel;

import rx.functions.Action1;

final class ImageLoadErrorAction implements Action1 {
    private final PhotoGroupCallbacks host;
    private final ProgressWheel wheel;
    private final View view;
    private final ImageView image;

    private ImageLoadErrorAction(
            PhotoGroupCallbacks host, ProgressWheel wheel, View view, ImageView image
    ) {
        this.host = host;
        this.wheel = wheel;
        this.view = view;
        this.image = image;
    }

    public static Action1 create(
            PhotoGroupCallbacks host, ProgressWheel wheel, View view, ImageView image) {
        return new ImageLoadErrorAction(host, wheel, view, image);
    }

    @Override
    public void call(Object object) {
        // The raw Action1 delivers Object, so a value that is not a Throwable makes this cast
        // throw ClassCastException.
        host.onImageLoadFailed(wheel, view, image, (Throwable)object);
    }
}
