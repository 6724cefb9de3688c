/*
 * Forwards each Advertisement an rx stream emits to reportAd on the TimeLineFragment given to of.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.ads.Advertisement;


final class AdvertisementConsumer implements rx.functions.Action1 {
    private final TimeLineFragment fragment;

    private AdvertisementConsumer(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 of(TimeLineFragment fragment) {
        return new AdvertisementConsumer(fragment);
    }

    @Override
    public void call(Object advertisement) {
        // The cast throws ClassCastException for any non-Advertisement value.
        fragment.reportAd((Advertisement) advertisement);
    }
}
