/*
 * Adapts the provider's item-building method to RxJava's two-argument function type, so each pair
 * of profile and saved-dates map can be turned into the item list; the captured provider does all
 * the work, and this object keeps no other state.
 */
package com.brivivel.android.app.providers.timeline;

import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.timeline.TimeLineItem;

import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.functions.Func2;

/**
 * Combiner that builds the custom timeline items from the latest profile and saved dates of the
 * captured provider.
 */
final class CustomItemsUpdatesFunc implements Func2<Profile, Map<String, Date>, List<TimeLineItem>> {
    private final TimeLineCustomItemsProvider provider;

    private CustomItemsUpdatesFunc(TimeLineCustomItemsProvider provider) {
        this.provider = provider;
    }

    /**
     * The constructor is private, so this is the only way to get one; each call returns a new
     * instance bound to the given provider.
     */
    public static Func2<Profile, Map<String, Date>, List<TimeLineItem>> create(TimeLineCustomItemsProvider provider) {
        return new CustomItemsUpdatesFunc(provider);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<TimeLineItem> call(Profile profile, Map<String, Date> timestamps) {
        return provider.buildCustomItems(profile, timestamps);
    }
}
