package com.brivivel.android.app.providers.timeline;

import java.util.Date;
import java.util.Map;

import rx.functions.Func1;

/**
 * Looks up the saved date of a custom item key in the captured map, through the provider, which
 * creates and stores the date on first use.
 */
final class CustomItemLookupFunc implements Func1<String, Date> {
    private final TimeLineCustomItemsProvider provider;
    /**
     * This raw Map is the same one passed to savedDateFor on every call. A date the provider
     * stores on first use stays there for later keys.
     */
    private final Map timestamps;

    private CustomItemLookupFunc(TimeLineCustomItemsProvider provider, Map timestamps) {
        this.provider = provider;
        this.timestamps = timestamps;
    }

    public static Func1<String, Date> create(TimeLineCustomItemsProvider provider, Map timestamps) {
        return new CustomItemLookupFunc(provider, timestamps);
    }

    @Override
    public Date call(String key) {
        return provider.savedDateFor(timestamps, key);
    }
}
