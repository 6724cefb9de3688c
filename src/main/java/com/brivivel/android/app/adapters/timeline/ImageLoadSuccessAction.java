/*
 * RxJava callback for a finished image load. It passes the captured progress wheel, view, flag,
 * image view and index, plus the emitted value, to the host's onImageLoaded. The index and flag
 * are fixed when create is called, so each photo needs its own instance.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;
import android.widget.ImageView;

import com.brivivel.android.app.widget.ProgressWheel;

import rx.functions.Action1;

final class ImageLoadSuccessAction implements Action1 {
    private final PhotoGroupCallbacks host;
    private final ProgressWheel wheel;
    private final View view;
    private final boolean flag;
    private final ImageView image;
    private final int index;

    private ImageLoadSuccessAction(
            PhotoGroupCallbacks host, ProgressWheel wheel, View view, boolean flag, ImageView image,
            int index
    ) {
        this.host = host;
        this.wheel = wheel;
        this.view = view;
        this.flag = flag;
        this.image = image;
        this.index = index;
    }

    public static Action1 create(
            PhotoGroupCallbacks host, ProgressWheel wheel, View view, boolean flag, ImageView image,
            int index) {
        return new ImageLoadSuccessAction(host, wheel, view, flag, image, index);
    }

    @Override
    public void call(Object object) {
        // The cast to Void accepts only null, the one value a Void can hold; any other emitted
        // object throws ClassCastException.
        host.onImageLoaded(wheel, view, flag, image, index, (Void)object);
    }
}
