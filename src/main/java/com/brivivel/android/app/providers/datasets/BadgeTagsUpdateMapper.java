package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.profile.tags.BadgeTagsListResponse;

import rx.Observable;
import rx.functions.Func1;

/**
 * Stateless mapper from a badge tags list response to an Observable via
 * BadgeTagsReactiveDataset.mapTags; holds no state, so the single instance is reused.
 */
final class BadgeTagsUpdateMapper implements Func1<BadgeTagsListResponse, Observable> {
    private final static BadgeTagsUpdateMapper instance = new BadgeTagsUpdateMapper();

    private BadgeTagsUpdateMapper() {
    }

    public static Func1<BadgeTagsListResponse, Observable> getInstance() {
        return instance;
    }

    @Override
    public Observable call(BadgeTagsListResponse response) {
        return BadgeTagsReactiveDataset.mapTags(response);
    }
}
