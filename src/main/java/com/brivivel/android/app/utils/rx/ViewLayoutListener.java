/*
 * A global-layout listener tied to one Subscriber and one View: each callback passes both to
 * RxUtils._lambda$null$29.
 */
package com.brivivel.android.app.utils.rx;

import android.view.View;
import android.view.ViewTreeObserver;

import rx.Subscriber;

final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Subscriber subscriber;
    private final View view;

    private ViewLayoutListener(Subscriber subscriber, View view) {
        this.subscriber = subscriber;
        this.view = view;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener create(final Subscriber subscriber, final View view) {
        return new ViewLayoutListener(subscriber, view);
    }

    @Override
    public void onGlobalLayout() {
        // The view tree calls this on every global layout pass, so the helper can be reached many
        // times while the listener stays registered.
        RxUtils._lambda$null$29(subscriber, view);
    }

}
