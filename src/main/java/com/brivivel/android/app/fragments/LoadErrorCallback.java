/*
 * Error action for image loading: it keeps the loader, the progress wheel and the loading and
 * error views, so that a failure reaches ImageLoader.onLoadError together with the views it has to
 * update.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import com.brivivel.android.app.widget.ProgressWheel;

final class LoadErrorCallback implements rx.functions.Action1 {

    /**
     * The receiver is the nested ImageLoader, not the PhotoPagerAdapter itself.
     */
    private final PhotoDetailsFragment.PhotoPagerAdapter.ImageLoader handler;
    private final ProgressWheel progressWheel;
    private final View loadingView;
    private final View errorView;

    private LoadErrorCallback(
            PhotoDetailsFragment.PhotoPagerAdapter.ImageLoader handler,
            ProgressWheel progressWheel,
            View loadingView,
            View errorView) {
        this.handler = handler;
        this.progressWheel = progressWheel;
        this.loadingView = loadingView;
        this.errorView = errorView;
    }

    public static rx.functions.Action1 create(
            PhotoDetailsFragment.PhotoPagerAdapter.ImageLoader handler,
            ProgressWheel progressWheel,
            View loadingView,
            View errorView) {
        return new LoadErrorCallback(handler, progressWheel, loadingView, errorView);
    }

    @Override
    public void call(Object o) {
        // The views go first and the cast Throwable last; a value that is not a Throwable fails
        // the cast before onLoadError runs.
        handler.onLoadError(progressWheel, loadingView, errorView, (Throwable) o);
    }
}
