/*
 * HasItems view of one ScheduleFeature. getItems asks SearchEngine._lambda$null$12 for the list on
 * every call, and this object keeps no list of its own.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;

import java.util.List;

final class ScheduleItemsSource implements HasItems {

    private final ScheduleFeature feature;

    private ScheduleItemsSource(ScheduleFeature f) {
        feature = f;
    }

    public static HasItems create(ScheduleFeature f) {
        return new ScheduleItemsSource(f);
    }

    @Override
    public List getItems() {
        return SearchEngine._lambda$null$12(feature);
    }
}
