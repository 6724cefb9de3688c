package com.brivivel.android.app.providers.timeline;

import java.util.Date;
import java.util.Map;

import rx.functions.Func1;

/**
 * Maps a preference key to the saved dates map the captured provider reads from it.
 */
final class SavedDatesUpdatesFunc implements Func1<String, Map<String, Date>> {
    private final TimeLineCustomItemsProvider provider;

    private SavedDatesUpdatesFunc(TimeLineCustomItemsProvider provider) {
        this.provider = provider;
    }

    public static Func1<String, Map<String, Date>> create(TimeLineCustomItemsProvider provider) {
        return new SavedDatesUpdatesFunc(provider);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Date> call(String key) {
        return provider.readSavedDates(key);
    }
}
