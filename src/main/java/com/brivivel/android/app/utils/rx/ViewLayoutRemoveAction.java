/*
 * An Action0 that holds a View and a global-layout listener; calling it forwards both to
 * RxUtils._lambda$null$30.
 */
package com.brivivel.android.app.utils.rx;

import android.view.View;
import android.view.ViewTreeObserver;

import rx.functions.Action0;

final class ViewLayoutRemoveAction implements Action0 {
    private final View view;
    /**
     * This is the same listener reference given to create, so the helper receives that exact
     * instance.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener listener;

    private ViewLayoutRemoveAction(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.view = view;
        this.listener = listener;
    }

    public static Action0 create(final View view, final ViewTreeObserver.OnGlobalLayoutListener listener) {
        return new ViewLayoutRemoveAction(view, listener);
    }

    @Override
    public void call() {
        RxUtils._lambda$null$30(view, listener);
    }
}
