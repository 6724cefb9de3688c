/*
 * Binds one page of the photo pager when its details arrive. The action captures every view of
 * that page, along with its index and subscription set, and on each TimelineDetails it receives
 * calls the adapter's bindDetails with all of them. Because the views are captured up front, the
 * binding targets the page that built this action whenever the value arrives. Each value repeats
 * the whole binding, so several values bind the same views several times.
 */
package com.brivivel.android.app.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.brivivel.android.app.widget.ProgressWheel;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

final class PhotoDetailsBinder implements rx.functions.Action1 {

    private final PhotoDetailsFragment.PhotoPagerAdapter handler;
    private final TextView title;
    private final CheckedTextView likeToggle;
    private final CheckedTextView commentToggle;
    private final ViewGroup container;
    private final View divider;
    private final ImageView avatar;
    /**
     * The page index is fixed at creation and passed unchanged to bindDetails on every call.
     */
    private final int index;
    /**
     * This is the same CompositeSubscription object the caller passed in, not a copy, so anyone
     * else holding it sees the same set.
     */
    private final rx.subscriptions.CompositeSubscription updater;
    private final ProgressWheel progressWheel;
    private final View loadingView;
    private final View errorView;
    private final SubsamplingScaleImageView imageView;

    private PhotoDetailsBinder(
            PhotoDetailsFragment.PhotoPagerAdapter handler,
            TextView title,
            CheckedTextView likeToggle,
            CheckedTextView commentToggle,
            ViewGroup container,
            View divider,
            ImageView avatar,
            int index,
            rx.subscriptions.CompositeSubscription updater,
            ProgressWheel progressWheel,
            View loadingView,
            View errorView,
            SubsamplingScaleImageView imageView) {
        this.handler = handler;
        this.title = title;
        this.likeToggle = likeToggle;
        this.commentToggle = commentToggle;
        this.container = container;
        this.divider = divider;
        this.avatar = avatar;
        this.index = index;
        this.updater = updater;
        this.progressWheel = progressWheel;
        this.loadingView = loadingView;
        this.errorView = errorView;
        this.imageView = imageView;
    }

    public static rx.functions.Action1 create(
            PhotoDetailsFragment.PhotoPagerAdapter handler,
            TextView title,
            CheckedTextView likeToggle,
            CheckedTextView commentToggle,
            ViewGroup container,
            View divider,
            ImageView avatar,
            int index, rx.subscriptions.CompositeSubscription updater,
            ProgressWheel progressWheel,
            View loadingView,
            View errorView,
            SubsamplingScaleImageView imageView) {
        // Arguments are positional and several share a type, such as the two CheckedTextView
        // toggles and the loading and error Views, so a swapped pair still compiles.
        return new PhotoDetailsBinder(handler, title, likeToggle, commentToggle, container, divider, avatar, index, updater, progressWheel, loadingView, errorView, imageView);
    }

    @Override
    public void call(Object o) {
        // The details object comes last and is cast; anything other than a TimelineDetails or null
        // throws ClassCastException before bindDetails touches any view.
        handler.bindDetails(title, likeToggle, commentToggle, container, divider, avatar, index, updater, progressWheel, loadingView, errorView, imageView, (TimelineDetails) o);
    }
}
